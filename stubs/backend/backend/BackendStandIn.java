/*
 * Stand-in for the app's backend, for tests and the start command (the real one can't be had
 * here). A small HTTP server on 127.0.0.1: the app posts JSON to <base>/<codigo>; the last path
 * segment picks the endpoint (Recursos), state lives in memory (Dados, loaded from dados.json).
 * Every reply is HTTP 200 with a JSON body.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;

public class BackendStandIn {

    private static final int PORTA_PADRAO = 8089;

    private final HttpServer servidor;
    private Dados dados;
    private Recursos recursos;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();

    private BackendStandIn(HttpServer servidor, Dados dados) {
        this.servidor = servidor;
        this.dados = dados;
        this.recursos = new Recursos(dados);
        servidor.createContext("/", this::atender);
    }

    /** Starts on 127.0.0.1 (0 = a free port) with the data file of -Dbackend.dados. */
    public static BackendStandIn iniciar(int porta) {
        try {
            HttpServer servidor = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), porta), 0);
            BackendStandIn backend = new BackendStandIn(servidor, carregarDados());
            servidor.start();
            return backend;
        } catch (IOException e) {
            throw new UncheckedIOException("Não foi possível abrir a porta " + porta, e);
        }
    }

    private static Dados carregarDados() {
        return Dados.carregar(Paths.get(System.getProperty("backend.dados", "stubs/backend/dados.json")));
    }

    /** Drops what it was sent and loads the data file again. */
    public void reiniciar() {
        Dados novos = carregarDados();
        synchronized (this) {
            dados = novos;
            recursos = new Recursos(novos);
        }
    }

    public int getPorta() {
        return servidor.getAddress().getPort();
    }

    public String getUrlBase() {
        return "http://127.0.0.1:" + getPorta() + "/rest/mobile";
    }

    /** The state it holds; synchronize on it when changing it while the server runs. */
    public synchronized Dados getDados() {
        return dados;
    }

    public void parar() {
        servidor.stop(0);
    }

    private void atender(HttpExchange troca) throws IOException {
        String caminho = troca.getRequestURI().getPath().replaceAll("/+$", "");
        String codigo = caminho.substring(caminho.lastIndexOf('/') + 1);
        JsonObject retorno;
        Dados dados;
        Recursos recursos;
        synchronized (this) {
            dados = this.dados;
            recursos = this.recursos;
        }
        try (InputStream entrada = troca.getRequestBody()) {
            String corpo = new String(entrada.readAllBytes(), StandardCharsets.UTF_8);
            JsonElement envio = corpo.isBlank() ? new JsonObject() : JsonParser.parseString(corpo);
            if (!envio.isJsonObject()) {
                retorno = Recursos.erro("Requisição inválida.");
            } else {
                synchronized (dados) {
                    retorno = recursos.atender(codigo, envio.getAsJsonObject());
                }
            }
        } catch (JsonParseException e) {
            retorno = Recursos.erro("Requisição inválida: JSON malformado.");
        } catch (RuntimeException e) {
            e.printStackTrace();
            retorno = Recursos.erro("Erro ao processar a requisição: " + e.getMessage());
        }
        System.out.println("[backend] " + codigo + " -> " + retorno.get("codigo_retorno").getAsString()
                + (retorno.has("mensagem") ? " (" + retorno.get("mensagem").getAsString() + ")" : ""));
        byte[] resposta = gson.toJson(retorno).getBytes(StandardCharsets.UTF_8);
        troca.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        troca.sendResponseHeaders(200, resposta.length);
        try (OutputStream saida = troca.getResponseBody()) {
            saida.write(resposta);
        }
    }

    /** Optional argument: the port (default 8089). Serves until the process is killed. */
    public static void main(String[] args) {
        BackendStandIn backend = iniciar(args.length > 0 ? Integer.parseInt(args[0]) : PORTA_PADRAO);
        System.out.println(backend.getUrlBase());
    }
}
