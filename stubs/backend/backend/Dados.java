/*
 * Stand-in for the app's backend, for tests and the start command: the state it holds.
 * Loaded from dados.json (its own pt-BR data: app version, users, teams, the form package,
 * notification messages, seeded negotiations); everything the app sends is kept here in memory.
 * Fields are public and mutable so a test can read or change them (synchronize on this object).
 */
package backend;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Dados {

    public static final DateTimeFormatter FORMATO_DATA = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /** A user of the backend; nivel is the ENivelGrupo id (1 GESTOR, 2 VENDEDOR). */
    public static class Usuario {
        public Integer id;
        public String login;
        public String senha;
        public String nome;
        public String cpf;
        public String email;
        public Integer nivel;
        public boolean alterarSenha;
        /** Seller whose team a manager's new negotiations start from; sellers use their own id. */
        public Integer vendedorAssociado;
        public String tokenPushNotification;
        /** Ids of the notification messages already handed to this user. */
        public Set<Integer> mensagensEntregues = new HashSet<>();

        public boolean isGestor() {
            return nivel != null && nivel == 1;
        }
    }

    public String versaoAplicacao;
    public String versaoAplicacaoMinima;
    public String urlAtualizacaoAplicacao;
    public Integer agenteAutorizado;
    /** City given to a client (HP) that was registered without one. */
    public Integer cidadePadraoId;
    public List<Usuario> usuarios = new ArrayList<>();
    /** The form package as the app receives it; mobile_permissoes carry the levels in "niveis". */
    public JsonObject versaoPacote;
    public List<JsonObject> mensagensNotificacao = new ArrayList<>();
    /** Negotiations in the app's shape, plus "usuario_id" (who sent it) on them and on each interaction. */
    public List<JsonObject> negociacoes = new ArrayList<>();
    /** Tabulations in the app's shape, plus "usuario_id" (who sent it). */
    public List<JsonObject> tabulacoes = new ArrayList<>();
    /** Password recovery codes: code -> login. */
    public Map<String, String> codigosRecuperacao = new HashMap<>();
    /** Last id handed out, shared by negotiations, interactions, tabulations, HPs and files. */
    public long ultimoId = 1000;

    public static Dados carregar(Path arquivo) {
        try (Reader leitor = Files.newBufferedReader(arquivo, StandardCharsets.UTF_8)) {
            Gson gson = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create();
            Dados dados = gson.fromJson(leitor, Dados.class);
            dados.datarSementes();
            return dados;
        } catch (IOException e) {
            throw new IllegalStateException("Não foi possível ler o arquivo de dados " + arquivo, e);
        }
    }

    /** Seeded negotiations carry no dates: they are dated at load, interactions a minute apart. */
    private void datarSementes() {
        LocalDateTime agora = LocalDateTime.now();
        for (JsonObject negociacao : negociacoes) {
            JsonArray interacoes = lista(negociacao, "negociacao_interacoes");
            if (!negociacao.has("data_cadastro")) {
                negociacao.addProperty("data_cadastro", formatar(agora.minusMinutes(interacoes.size() + 1)));
            }
            for (int i = 0; i < interacoes.size(); i++) {
                JsonObject interacao = interacoes.get(i).getAsJsonObject();
                if (!interacao.has("data_interacao")) {
                    interacao.addProperty("data_interacao", formatar(agora.minusMinutes(interacoes.size() - i)));
                }
            }
        }
    }

    public synchronized long novoId() {
        return ++ultimoId;
    }

    public Usuario usuario(Integer id) {
        for (Usuario usuario : usuarios) {
            if (usuario.id.equals(id)) return usuario;
        }
        return null;
    }

    public Usuario usuarioPorLogin(String login) {
        for (Usuario usuario : usuarios) {
            if (usuario.login.equalsIgnoreCase(login == null ? "" : login.trim())) return usuario;
        }
        return null;
    }

    /** The package list under the given key (e.g. "ocorrencias"). */
    public JsonArray pacote(String chave) {
        return lista(versaoPacote, chave);
    }

    /** Item of a package list by its "id". */
    public JsonObject doPacote(String chave, Long id) {
        return porId(pacote(chave), id);
    }

    /** Teams a user sees: a manager sees every team, a seller the teams that list him. */
    public List<JsonObject> equipesDo(Usuario usuario) {
        List<JsonObject> equipes = new ArrayList<>();
        for (JsonElement e : pacote("equipes_venda")) {
            JsonObject equipe = e.getAsJsonObject();
            if (usuario.isGestor() || membros(equipe).contains(usuario.id)) equipes.add(equipe);
        }
        return equipes;
    }

    public JsonObject equipeDoVendedor(Integer usuarioId) {
        for (JsonElement e : pacote("equipes_venda")) {
            if (membros(e.getAsJsonObject()).contains(usuarioId)) return e.getAsJsonObject();
        }
        return null;
    }

    public static List<Integer> membros(JsonObject equipe) {
        List<Integer> ids = new ArrayList<>();
        for (JsonElement v : lista(equipe, "vendedores")) {
            Long id = idDe(v.getAsJsonObject(), "usuario");
            if (id != null) ids.add(id.intValue());
        }
        return ids;
    }

    public JsonObject negociacao(Long id) {
        for (JsonObject negociacao : negociacoes) {
            if (id != null && id.equals(numero(negociacao, "id"))) return negociacao;
        }
        return null;
    }

    // JSON helpers shared with Recursos

    public static JsonArray lista(JsonObject objeto, String chave) {
        JsonElement e = objeto == null ? null : objeto.get(chave);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    public static JsonObject objeto(JsonObject objeto, String chave) {
        JsonElement e = objeto == null ? null : objeto.get(chave);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    public static String texto(JsonObject objeto, String chave) {
        JsonElement e = objeto == null ? null : objeto.get(chave);
        return e != null && e.isJsonPrimitive() ? e.getAsString() : null;
    }

    public static Long numero(JsonObject objeto, String chave) {
        JsonElement e = objeto == null ? null : objeto.get(chave);
        try {
            return e != null && e.isJsonPrimitive() ? e.getAsLong() : null;
        } catch (NumberFormatException ex) {
            return null;
        }
    }

    /** The "id" of the object under the key, e.g. idDe(negociacao, "usuario_atribuido"). */
    public static Long idDe(JsonObject objeto, String chave) {
        return numero(objeto(objeto, chave), "id");
    }

    /** Ids from a list of numbers or of objects with an "id"; nulls are left out. */
    public static Set<Long> ids(JsonElement lista) {
        Set<Long> ids = new LinkedHashSet<>();
        if (lista == null || !lista.isJsonArray()) return ids;
        for (JsonElement e : lista.getAsJsonArray()) {
            if (e.isJsonPrimitive()) ids.add(e.getAsLong());
            else if (e.isJsonObject() && numero(e.getAsJsonObject(), "id") != null) ids.add(numero(e.getAsJsonObject(), "id"));
        }
        return ids;
    }

    public static JsonObject porId(JsonArray lista, Long id) {
        for (JsonElement e : lista) {
            if (id != null && e.isJsonObject() && id.equals(numero(e.getAsJsonObject(), "id"))) return e.getAsJsonObject();
        }
        return null;
    }

    public static String formatar(LocalDateTime data) {
        return data.format(FORMATO_DATA);
    }

    public static LocalDateTime data(JsonObject objeto, String chave) {
        String texto = texto(objeto, chave);
        try {
            return texto == null ? null : LocalDateTime.parse(texto, FORMATO_DATA);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
