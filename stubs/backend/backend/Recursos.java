/*
 * Stand-in for the app's backend, for tests and the start command: what each endpoint does.
 * Every answer is built from what Dados holds; business failures come back as
 * {"codigo_retorno":"ERROR","mensagem":"..."} with a pt-BR message.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static backend.Dados.data;
import static backend.Dados.idDe;
import static backend.Dados.ids;
import static backend.Dados.lista;
import static backend.Dados.numero;
import static backend.Dados.objeto;
import static backend.Dados.texto;

class Recursos {

    private static final String[] LISTAS_VALORES = {"negociacao_valores_datas", "negociacao_valores_numericos",
            "negociacao_valores_textos", "negociacao_valores_itens"};

    private final Dados dados;
    private final SecureRandom aleatorio = new SecureRandom();

    Recursos(Dados dados) {
        this.dados = dados;
    }

    JsonObject atender(String codigo, JsonObject envio) {
        switch (codigo) {
            case "verificarVersaoAplicacao": return verificarVersaoAplicacao(envio);
            case "logar": return logar(envio);
            case "esqueciMinhaSenha": return esqueciMinhaSenha(envio);
            case "recuperarSenha": return recuperarSenha(envio);
            case "verificarConexao": return ok(null);
            default: break;
        }
        Long idUsuario = numero(envio, "id_usuario");
        Dados.Usuario usuario = idUsuario == null ? null : dados.usuario(idUsuario.intValue());
        if (usuario == null) {
            return erro("Usuário não identificado. Entre novamente no aplicativo.");
        }
        switch (codigo) {
            case "alterarSenha": return alterarSenha(usuario, envio);
            case "redefinirSenhaUsuarioGestor": return redefinirSenhaUsuarioGestor(usuario, envio);
            case "atualizarTokenPushNotification": return atualizarToken(usuario, envio);
            case "testarPush": return testarPush(usuario);
            case "verificarPacote": return verificarPacote(usuario);
            case "consultarVersaoPacote": return consultarVersaoPacote(envio);
            case "complementoPacote": return complementoPacote(envio);
            case "obterNegociacaoFormulario": return comLista(ok(null), "negociacao_formularios", dados.pacote("negociacao_formularios").deepCopy());
            case "salvarNegociacao": return salvarNegociacao(usuario, envio, false);
            case "salvarNegociacaoTratamento": return salvarNegociacao(usuario, envio, true);
            case "obter": return obter(usuario, envio);
            case "obterNegociacaoTratamento": return obterNegociacaoTratamento(usuario, envio);
            case "obterNegociacaoGestor": return obterNegociacaoGestor(usuario, envio);
            case "salvarTabulacao": return salvarTabulacao(usuario, objeto(envio, "tabulacao"));
            case "salvarTabulacaoSemAcordo": return salvarTabulacao(usuario, objeto(envio, "tabulacao_agente_autorizado"));
            case "obterTabulacaoAgendamento": return obterTabulacaoAgendamento(usuario, envio);
            case "obterTabulacaoConsolidado": return obterTabulacaoConsolidado(usuario, envio);
            case "obterTabulacaoUsuarioInteracao": return obterTabulacaoUsuarioInteracao(usuario, envio);
            default: return erro("Recurso desconhecido: " + codigo);
        }
    }

    // Access

    private JsonObject verificarVersaoAplicacao(JsonObject envio) {
        String versao = texto(envio, "versao_aplicacao");
        if (vazio(versao)) return erro("Versão do aplicativo não informada.");
        JsonObject retorno = ok(null);
        retorno.addProperty("atualizacao_aplicacao", compararVersao(versao, dados.versaoAplicacao) < 0);
        retorno.addProperty("atualizacao_aplicacao_obrigatoria", compararVersao(versao, dados.versaoAplicacaoMinima) < 0);
        retorno.addProperty("url_atualizacao_aplicacao", dados.urlAtualizacaoAplicacao);
        return retorno;
    }

    private JsonObject logar(JsonObject envio) {
        Dados.Usuario usuario = dados.usuarioPorLogin(texto(envio, "login"));
        if (usuario == null || !usuario.senha.equals(texto(envio, "senha"))) return erro("Login ou senha inválidos.");
        String token = texto(envio, "token_push_notification");
        if (!vazio(token)) usuario.tokenPushNotification = token;
        JsonObject retorno = ok(null);
        retorno.addProperty("id_usuario", usuario.id);
        retorno.addProperty("nome_usuario", usuario.nome);
        retorno.addProperty("alterar_senha", usuario.alterarSenha ? "TRUE" : "FALSE");
        retorno.addProperty("id_agente_autorizado", dados.agenteAutorizado);
        retorno.addProperty("id_nivel_grupo", usuario.nivel);
        retorno.addProperty("id_usuario_vendedor_associado", usuario.isGestor() ? usuario.vendedorAssociado : usuario.id);
        return retorno;
    }

    private JsonObject alterarSenha(Dados.Usuario usuario, JsonObject envio) {
        String novaSenha = texto(envio, "nova_senha");
        if (vazio(novaSenha)) return erro("Informe a nova senha.");
        usuario.senha = novaSenha;
        usuario.alterarSenha = false;
        return ok("Senha alterada com sucesso.");
    }

    private JsonObject esqueciMinhaSenha(JsonObject envio) {
        Dados.Usuario usuario = dados.usuarioPorLogin(texto(envio, "login"));
        String email = texto(envio, "email");
        if (usuario == null || email == null || !email.trim().equalsIgnoreCase(usuario.email)) {
            return erro("Login e e-mail não conferem.");
        }
        String codigo;
        do {
            codigo = String.format("%06d", aleatorio.nextInt(1_000_000));
        } while (dados.codigosRecuperacao.containsKey(codigo));
        dados.codigosRecuperacao.put(codigo, usuario.login);
        // No mail can be sent from here: the code goes to the console instead.
        System.out.println("[backend] Código de recuperação de senha de " + usuario.login + " (" + usuario.email + "): " + codigo);
        return ok("Enviamos um código de recuperação para o e-mail cadastrado.");
    }

    private JsonObject recuperarSenha(JsonObject envio) {
        String codigo = texto(envio, "codigo_email");
        String novaSenha = texto(envio, "nova_senha");
        if (vazio(novaSenha)) return erro("Informe a nova senha.");
        String login = codigo == null ? null : dados.codigosRecuperacao.remove(codigo.trim());
        Dados.Usuario usuario = dados.usuarioPorLogin(login);
        if (usuario == null) return erro("Código de recuperação inválido.");
        usuario.senha = novaSenha;
        usuario.alterarSenha = false;
        JsonObject retorno = ok(null);
        retorno.addProperty("login", usuario.login);
        return retorno;
    }

    private JsonObject redefinirSenhaUsuarioGestor(Dados.Usuario gestor, JsonObject envio) {
        if (!gestor.isGestor()) return erro("Somente gestores podem redefinir senhas.");
        Long id = numero(envio, "usuario_id");
        Dados.Usuario usuario = id == null ? null : dados.usuario(id.intValue());
        if (usuario == null) return erro("Usuário não encontrado.");
        usuario.senha = String.format("%06d", aleatorio.nextInt(1_000_000));
        usuario.alterarSenha = true;
        System.out.println("[backend] Senha provisória de " + usuario.login + ": " + usuario.senha);
        return ok("Senha redefinida. O usuário deverá trocá-la no próximo acesso.");
    }

    private JsonObject atualizarToken(Dados.Usuario usuario, JsonObject envio) {
        String token = texto(envio, "token_push_notification");
        if (vazio(token)) return erro("Token de notificação não informado.");
        usuario.tokenPushNotification = token;
        return ok(null);
    }

    private JsonObject testarPush(Dados.Usuario usuario) {
        if (vazio(usuario.tokenPushNotification)) return erro("Nenhum token de notificação registrado para o usuário.");
        System.out.println("[backend] Push de teste para " + usuario.login + ": " + usuario.tokenPushNotification);
        return ok("Notificação de teste registrada.");
    }

    // Package

    private JsonObject verificarPacote(Dados.Usuario usuario) {
        JsonObject pacote = dados.versaoPacote.deepCopy();
        JsonArray permissoes = new JsonArray();
        for (JsonElement permissao : lista(pacote, "mobile_permissoes")) {
            if (ids(permissao.getAsJsonObject().get("niveis")).contains(usuario.nivel.longValue())) permissoes.add(permissao);
        }
        pacote.add("mobile_permissoes", permissoes);
        JsonArray equipes = new JsonArray();
        JsonArray usuarios = new JsonArray();
        Set<Integer> incluidos = new HashSet<>();
        for (JsonObject equipe : dados.equipesDo(usuario)) {
            equipes.add(equipe.deepCopy());
            for (Integer id : Dados.membros(equipe)) {
                if (incluidos.add(id) && dados.usuario(id) != null) usuarios.add(resumo(dados.usuario(id)));
            }
        }
        pacote.add("equipes_venda", equipes);
        pacote.add("usuarios_equipe_venda", usuarios);
        JsonObject retorno = ok(null);
        retorno.add("versao_pacote", pacote);
        return retorno;
    }

    private JsonObject consultarVersaoPacote(JsonObject envio) {
        JsonElement versao = envio.get("versao");
        double atual = dados.versaoPacote.get("versao").getAsDouble();
        JsonObject retorno = ok(null);
        retorno.addProperty("nova_versao", versao == null || !versao.isJsonPrimitive() || atual > versao.getAsDouble());
        return retorno;
    }

    private JsonObject complementoPacote(JsonObject envio) {
        JsonObject retorno = ok(null);
        comLista(retorno, "motivos_tabulacao_tipos", filtrar("motivos_tabulacao_tipos", ids(envio.get("motivos_tabulacao_tipo"))));
        comLista(retorno, "motivos_tabulacao", filtrar("motivos_tabulacao", ids(envio.get("motivos_tabulacao"))));
        comLista(retorno, "ocorrencias", filtrar("ocorrencias", ids(envio.get("ocorrencias"))));
        JsonArray cidades = filtrar("cidades", ids(envio.get("cidades")));
        Set<String> ufs = new HashSet<>();
        for (JsonElement cidade : cidades) ufs.add(texto(objeto(cidade.getAsJsonObject(), "estado"), "uf"));
        JsonArray estados = new JsonArray();
        for (JsonElement estado : dados.pacote("estados")) {
            if (ufs.contains(texto(estado.getAsJsonObject(), "uf"))) estados.add(estado.deepCopy());
        }
        comLista(retorno, "cidades", cidades);
        return comLista(retorno, "estados", estados);
    }

    // Negotiations

    private JsonObject salvarNegociacao(Dados.Usuario usuario, JsonObject envio, boolean tratamento) {
        JsonObject recebida = objeto(envio, "negociacao");
        if (recebida == null) return erro("Negociação não informada.");
        Long idFormulario = numero(recebida, "negociacao_formulario_id");
        if (idFormulario == null) idFormulario = idDe(recebida, "negociacao_formulario");
        if (dados.doPacote("negociacao_formularios", idFormulario) == null) return erro("Formulário da negociação não encontrado.");
        JsonObject negociacao = dados.negociacao(numero(recebida, "id"));
        if (negociacao != null && !visivel(usuario, negociacao)) return erro("Negociação não encontrada.");
        if (tratamento) {
            if (negociacao == null) return erro("Negociação não encontrada para tratamento.");
            JsonObject interacao = objeto(envio, "interacao");
            JsonObject ocorrencia = dados.doPacote("ocorrencias", idDe(interacao, "ocorrencia"));
            if (ocorrencia == null) return erro("Informe a ocorrência do tratamento.");
            JsonObject atual = ocorrenciaAtual(negociacao);
            if (atual == null || !podeTratar(usuario, negociacao, atual)) {
                return erro("Esta negociação não está disponível para tratamento por este usuário.");
            }
            if (!ids(atual.get("destinos")).contains(numero(ocorrencia, "id"))) {
                return erro("A ocorrência " + texto(ocorrencia, "descricao") + " não é permitida a partir de " + texto(atual, "descricao") + ".");
            }
            copiarValores(recebida, negociacao);
            adicionarInteracao(negociacao, ocorrencia, texto(interacao, "observacao"), usuario);
        } else {
            if (negociacao == null) {
                negociacao = new JsonObject();
                negociacao.addProperty("id", dados.novoId());
                negociacao.addProperty("data_cadastro", vazio(texto(recebida, "data_cadastro")) ? agora() : texto(recebida, "data_cadastro"));
                negociacao.addProperty("usuario_id", usuario.id);
                dados.negociacoes.add(negociacao);
            }
            negociacao.addProperty("nome", vazio(texto(recebida, "nome")) ? "Negociação " + numero(negociacao, "id") : texto(recebida, "nome"));
            negociacao.addProperty("observacao", texto(recebida, "observacao"));
            JsonObject formulario = new JsonObject();
            formulario.addProperty("id", idFormulario);
            negociacao.add("negociacao_formulario", formulario);
            negociacao.addProperty("negociacao_formulario_id", idFormulario);
            Long idAtribuido = idDe(recebida, "usuario_atribuido");
            Dados.Usuario atribuido = idAtribuido == null ? null : dados.usuario(idAtribuido.intValue());
            if (atribuido == null && objeto(negociacao, "usuario_atribuido") == null) atribuido = usuario;
            if (atribuido != null) negociacao.add("usuario_atribuido", resumo(atribuido));
            copiarValores(recebida, negociacao);
            JsonObject tabulacao = objeto(recebida, "tabulacao");
            if (tabulacao != null) {
                // A negotiation made from a call-back carries the call-back's client.
                JsonObject guardada = guardarTabulacao(usuario, tabulacao);
                JsonObject referencia = new JsonObject();
                referencia.addProperty("id", numero(guardada, "id"));
                negociacao.add("tabulacao", referencia);
            }
            if (lista(negociacao, "negociacao_interacoes").size() == 0) {
                adicionarInteracao(negociacao, ocorrenciaPadrao(), null, usuario);
            }
        }
        JsonObject retorno = ok(null);
        retorno.addProperty("id_negociacao", numero(negociacao, "id"));
        return retorno;
    }

    /** Value lists are replaced by the ones sent; files only come when new, so they are added. */
    private void copiarValores(JsonObject recebida, JsonObject negociacao) {
        for (String chave : LISTAS_VALORES) {
            if (recebida.has(chave) || !negociacao.has(chave)) {
                JsonArray valores = new JsonArray();
                for (JsonElement valor : lista(recebida, chave)) valores.add(semReferencias(valor.getAsJsonObject()));
                negociacao.add(chave, valores);
            }
        }
        JsonArray arquivos = garantirLista(negociacao, "negociacao_valores_arquivos");
        for (JsonElement elemento : lista(recebida, "negociacao_valores_arquivos")) {
            JsonObject valor = semReferencias(elemento.getAsJsonObject());
            JsonObject arquivo = objeto(valor, "arquivo");
            if (arquivo != null && numero(arquivo, "id") == null) arquivo.addProperty("id", dados.novoId());
            for (int i = arquivos.size() - 1; i >= 0; i--) {
                String uuid = texto(arquivos.get(i).getAsJsonObject(), "arquivo_id");
                if (uuid != null && uuid.equals(texto(valor, "arquivo_id"))) arquivos.remove(i);
            }
            arquivos.add(valor);
        }
        garantirLista(negociacao, "negociacao_interacoes");
    }

    private JsonObject semReferencias(JsonObject valor) {
        JsonObject copia = valor.deepCopy();
        copia.remove("negociacao");
        copia.remove("negociacao_formulario_campo");
        return copia;
    }

    private void adicionarInteracao(JsonObject negociacao, JsonObject ocorrencia, String observacao, Dados.Usuario usuario) {
        JsonObject interacao = new JsonObject();
        interacao.addProperty("id", dados.novoId());
        JsonObject resumoOcorrencia = ocorrencia.deepCopy();
        resumoOcorrencia.remove("destinos");
        resumoOcorrencia.remove("niveis");
        interacao.add("ocorrencia", resumoOcorrencia);
        interacao.addProperty("data_interacao", agora());
        if (observacao != null) interacao.addProperty("observacao", observacao);
        interacao.addProperty("usuario_id", usuario.id);
        garantirLista(negociacao, "negociacao_interacoes").add(interacao);
    }

    private JsonObject obter(Dados.Usuario usuario, JsonObject envio) {
        JsonArray resultado = new JsonArray();
        if ("NEGOCIACAO_COMPLETA".equals(texto(envio, "tipo"))) {
            for (Long id : ids(envio.get("long_ids"))) {
                JsonObject negociacao = dados.negociacao(id);
                if (negociacao != null && visivel(usuario, negociacao)) resultado.add(negociacao.deepCopy());
            }
            return resultado.size() == 0 ? erro("Negociação não encontrada.") : comLista(ok(null), "negociacoes", resultado);
        }
        if ("FORMULARIO_COMPLETO".equals(texto(envio, "tipo"))) {
            resultado = filtrar("negociacao_formularios", ids(envio.get("integer_ids")));
            return resultado.size() == 0 ? erro("Formulário não encontrado.") : comLista(ok(null), "formularios", resultado);
        }
        return erro("Tipo de consulta inválido.");
    }

    /** The user's negotiations whose current occurrence is his level's to treat, minus those he has. */
    private JsonObject obterNegociacaoTratamento(Dados.Usuario usuario, JsonObject envio) {
        Set<Long> existentes = ids(envio.get("ids_negociacoes"));
        JsonArray negociacoes = new JsonArray();
        for (JsonObject negociacao : dados.negociacoes) {
            if (existentes.contains(numero(negociacao, "id")) || !Long.valueOf(usuario.id).equals(responsavel(negociacao))) continue;
            JsonObject ocorrencia = ocorrenciaAtual(negociacao);
            if (ocorrencia != null && podeTratar(usuario, negociacao, ocorrencia)) negociacoes.add(negociacao.deepCopy());
        }
        JsonArray mensagens = new JsonArray();
        for (JsonObject mensagem : dados.mensagensNotificacao) {
            Long destinatario = numero(mensagem, "usuario_id");
            if ((destinatario == null || destinatario.intValue() == usuario.id)
                    && usuario.mensagensEntregues.add(numero(mensagem, "id").intValue())) {
                mensagens.add(mensagem.deepCopy());
            }
        }
        JsonObject retorno = comLista(ok(null), "negociacoes", negociacoes);
        return comLista(retorno, "mensagens_notificacao", mensagens);
    }

    private JsonObject obterNegociacaoGestor(Dados.Usuario usuario, JsonObject envio) {
        if (!usuario.isGestor()) return erro("Consulta disponível apenas para gestores.");
        LocalDateTime inicio = data(envio, "data_inicial");
        LocalDateTime fim = data(envio, "data_final");
        Set<Long> ocorrencias = ids(envio.get("ocorrencias"));
        Set<Long> equipes = ids(envio.get("equipe_vendas"));
        Set<Long> vendedores = ids(envio.get("vendedores"));
        Set<Long> locais = ids(envio.get("tratamentos_locais"));
        boolean somenteMinhas = "TRUE".equals(texto(envio, "somente_negociacao_usuario"));
        List<JsonObject> linhas = new ArrayList<>();
        for (JsonObject negociacao : dados.negociacoes) {
            Long idResponsavel = responsavel(negociacao);
            Dados.Usuario responsavel = idResponsavel == null ? null : dados.usuario(idResponsavel.intValue());
            JsonObject equipe = idResponsavel == null ? null : dados.equipeDoVendedor(idResponsavel.intValue());
            JsonObject interacao = ultimaInteracao(negociacao);
            JsonObject ocorrencia = ocorrenciaAtual(negociacao);
            JsonObject formulario = dados.doPacote("negociacao_formularios", numero(negociacao, "negociacao_formulario_id"));
            if (!noPeriodo(data(negociacao, "data_cadastro"), inicio == null ? null : inicio.toLocalDate(), fim == null ? null : fim.toLocalDate())
                    || (!ocorrencias.isEmpty() && (ocorrencia == null || !ocorrencias.contains(numero(ocorrencia, "id"))))
                    || (!equipes.isEmpty() && (equipe == null || !equipes.contains(numero(equipe, "id"))))
                    || (!vendedores.isEmpty() && !vendedores.contains(idResponsavel))
                    || (somenteMinhas && !Long.valueOf(usuario.id).equals(numero(negociacao, "usuario_id")))) {
                continue;
            }
            JsonObject linha = new JsonObject();
            linha.addProperty("negociacao_id", numero(negociacao, "id"));
            linha.addProperty("negociacao_nome", texto(negociacao, "nome"));
            linha.addProperty("usuario_id", idResponsavel);
            linha.addProperty("usuario_nome", responsavel == null ? null : responsavel.nome);
            linha.addProperty("formulario_id", numero(formulario, "id"));
            linha.addProperty("formulario_nome", texto(formulario, "descricao"));
            linha.addProperty("data_cadastro", texto(negociacao, "data_cadastro"));
            linha.addProperty("data_interacao", texto(interacao, "data_interacao"));
            linha.addProperty("ocorrencia_id", numero(ocorrencia, "id"));
            linha.addProperty("ocorrencia_descricao", texto(ocorrencia, "descricao"));
            linha.addProperty("equipe_id", numero(equipe, "id"));
            linha.addProperty("equipe_descricao", texto(equipe, "descricao"));
            linha.addProperty("tratamento_local", locais.contains(numero(negociacao, "id")) ? "TRUE" : "FALSE");
            linha.addProperty("pode_tratar", ocorrencia != null && podeTratar(usuario, negociacao, ocorrencia) ? "TRUE" : "FALSE");
            linhas.add(linha);
        }
        // Newest first: the calendar format sorts as text.
        linhas.sort((a, b) -> String.valueOf(texto(b, "data_cadastro")).compareTo(String.valueOf(texto(a, "data_cadastro"))));
        JsonObject pedido = objeto(envio, "paginador_mobile");
        int offset = numero(pedido, "offset") == null ? 0 : Math.max(0, numero(pedido, "offset").intValue());
        int limit = numero(pedido, "limit") == null || numero(pedido, "limit") <= 0 ? 15 : numero(pedido, "limit").intValue();
        JsonArray valores = new JsonArray();
        for (int i = offset; i < Math.min(linhas.size(), offset + limit); i++) valores.add(linhas.get(i));
        JsonObject paginador = new JsonObject();
        paginador.addProperty("total_registros", linhas.size());
        paginador.addProperty("offset", offset + valores.size());
        paginador.addProperty("limit", limit);
        paginador.add("valores", valores);
        JsonObject retorno = ok(null);
        retorno.add("paginador", paginador);
        return retorno;
    }

    // Tabulations

    private JsonObject salvarTabulacao(Dados.Usuario usuario, JsonObject recebida) {
        if (recebida == null) return erro("Tabulação não informada.");
        JsonObject motivo = dados.doPacote("motivos_tabulacao", idDe(recebida, "motivo_tabulacao"));
        if (motivo == null) return erro("Motivo da tabulação não encontrado.");
        if ("AGENDAMENTO".equals(tipoDoMotivo(motivo)) && data(objeto(recebida, "tabulacao_agendamento"), "data_retorno") == null) {
            return erro("Informe a data de retorno do agendamento.");
        }
        JsonObject tabulacao = guardarTabulacao(usuario, recebida);
        JsonObject retorno = ok(null);
        retorno.addProperty("id_tabulacao", numero(tabulacao, "id"));
        retorno.addProperty("id_hp", idDe(tabulacao, "hp"));
        return retorno;
    }

    /** Stores a tabulation; a new one for a known client closes that client's earlier call-backs. */
    private JsonObject guardarTabulacao(Dados.Usuario usuario, JsonObject recebida) {
        JsonObject tabulacao = recebida.deepCopy();
        JsonObject existente = null;
        for (JsonObject outra : dados.tabulacoes) {
            if (numero(recebida, "id") != null && numero(recebida, "id").equals(numero(outra, "id"))) existente = outra;
        }
        long id = existente == null ? dados.novoId() : numero(existente, "id");
        tabulacao.addProperty("id", id);
        tabulacao.addProperty("usuario_id", usuario.id);
        if (vazio(texto(tabulacao, "data_cadastro"))) tabulacao.addProperty("data_cadastro", agora());
        JsonObject hp = objeto(tabulacao, "hp");
        if (hp == null) {
            hp = new JsonObject();
            tabulacao.add("hp", hp);
        }
        Long idHp = numero(hp, "id");
        if (idHp == null) {
            hp.addProperty("id", dados.novoId());
        } else {
            for (JsonObject outra : dados.tabulacoes) {
                JsonObject agendamento = objeto(outra, "tabulacao_agendamento");
                if (outra != existente && idHp.equals(idDe(outra, "hp")) && agendamento != null) agendamento.addProperty("situacao", "INATIVO");
            }
        }
        JsonObject agendamento = objeto(tabulacao, "tabulacao_agendamento");
        if (agendamento != null) {
            agendamento.addProperty("id", id);
            if (vazio(texto(agendamento, "situacao"))) agendamento.addProperty("situacao", "ATIVO");
        }
        if (existente == null) {
            dados.tabulacoes.add(tabulacao);
        } else {
            dados.tabulacoes.set(dados.tabulacoes.indexOf(existente), tabulacao);
        }
        return tabulacao;
    }

    /** The user's active call-backs the app does not have yet, with motive and city filled in. */
    private JsonObject obterTabulacaoAgendamento(Dados.Usuario usuario, JsonObject envio) {
        Set<Long> existentes = ids(envio.get("ids_tabulacoes"));
        JsonArray agendamentos = new JsonArray();
        for (JsonObject tabulacao : dados.tabulacoes) {
            JsonObject motivo = dados.doPacote("motivos_tabulacao", idDe(tabulacao, "motivo_tabulacao"));
            if (!Long.valueOf(usuario.id).equals(numero(tabulacao, "usuario_id"))
                    || existentes.contains(numero(tabulacao, "id")) || motivo == null
                    || !"AGENDAMENTO".equals(tipoDoMotivo(motivo))
                    || !"ATIVO".equals(texto(objeto(tabulacao, "tabulacao_agendamento"), "situacao"))) {
                continue;
            }
            JsonObject copia = tabulacao.deepCopy();
            copia.add("motivo_tabulacao", motivo.deepCopy());
            JsonObject hp = objeto(copia, "hp");
            if (hp != null && objeto(hp, "cidade") == null && dados.cidadePadraoId != null) {
                JsonObject cidade = new JsonObject();
                cidade.addProperty("id", dados.cidadePadraoId);
                hp.add("cidade", cidade);
            }
            agendamentos.add(copia);
        }
        return comLista(ok(null), "agendamentos", agendamentos);
    }

    /** Per motive type: the user's (a manager: everyone's) tabulations today and in the period. */
    private JsonObject obterTabulacaoConsolidado(Dados.Usuario usuario, JsonObject envio) {
        LocalDate[] periodo = periodo(envio);
        LocalDate hoje = LocalDate.now();
        JsonArray consolidados = new JsonArray();
        for (JsonElement elemento : dados.pacote("motivos_tabulacao_tipos")) {
            JsonObject tipo = elemento.getAsJsonObject();
            int dia = 0;
            int mes = 0;
            for (JsonObject tabulacao : dados.tabulacoes) {
                JsonObject motivo = dados.doPacote("motivos_tabulacao", idDe(tabulacao, "motivo_tabulacao"));
                Long autor = numero(tabulacao, "usuario_id");
                if (motivo == null || !numero(tipo, "id").equals(idDe(motivo, "motivo_tabulacao_tipo"))
                        || !(usuario.isGestor() || (autor != null && autor.intValue() == usuario.id))) {
                    continue;
                }
                LocalDateTime cadastro = data(tabulacao, "data_cadastro");
                if (noPeriodo(cadastro, hoje, hoje)) dia++;
                if (noPeriodo(cadastro, periodo[0], periodo[1])) mes++;
            }
            JsonObject linha = new JsonObject();
            linha.addProperty("id", numero(tipo, "id"));
            linha.addProperty("usuario_id", usuario.id);
            linha.addProperty("motivo_tabulacao_tipo", texto(tipo, "descricao"));
            linha.addProperty("motivo_tabulacao_tipo_cor", texto(tipo, "cor"));
            linha.addProperty("tabulacao_dia", dia);
            linha.addProperty("tabulacao_mes", mes);
            consolidados.add(linha);
        }
        return comLista(ok(null), "consolidados", consolidados);
    }

    /** One row per stored interaction in the period on the negotiations the user sees. */
    private JsonObject obterTabulacaoUsuarioInteracao(Dados.Usuario usuario, JsonObject envio) {
        LocalDate[] periodo = periodo(envio);
        JsonArray linhas = new JsonArray();
        for (JsonObject negociacao : dados.negociacoes) {
            if (!visivel(usuario, negociacao)) continue;
            JsonObject formulario = dados.doPacote("negociacao_formularios", numero(negociacao, "negociacao_formulario_id"));
            for (JsonElement elemento : lista(negociacao, "negociacao_interacoes")) {
                JsonObject interacao = elemento.getAsJsonObject();
                JsonObject ocorrencia = dados.doPacote("ocorrencias", idDe(interacao, "ocorrencia"));
                if (ocorrencia == null || !noPeriodo(data(interacao, "data_interacao"), periodo[0], periodo[1])) continue;
                JsonObject linha = new JsonObject();
                linha.addProperty("usuario_id", responsavel(negociacao));
                linha.addProperty("ocorrencia_id", numero(ocorrencia, "id"));
                linha.addProperty("interacao_id", numero(interacao, "id"));
                linha.addProperty("tabulacao_id", idDe(negociacao, "tabulacao"));
                linha.addProperty("ocorrencia_descricao", texto(ocorrencia, "descricao"));
                linha.addProperty("ocorrencia_cor", texto(ocorrencia, "cor"));
                linha.addProperty("formulario_id", numero(formulario, "id"));
                linha.addProperty("formulario_descricao", texto(formulario, "descricao"));
                linha.addProperty("negociacao_nome", texto(negociacao, "nome"));
                linha.addProperty("data_cadastro", texto(negociacao, "data_cadastro"));
                linha.addProperty("data_interacao", texto(interacao, "data_interacao"));
                linhas.add(linha);
            }
        }
        return comLista(ok(null), "usuarios_interacoes", linhas);
    }

    // Rules shared by the endpoints

    /** The user a negotiation is assigned to, else the one who sent it. */
    private static Long responsavel(JsonObject negociacao) {
        Long atribuido = idDe(negociacao, "usuario_atribuido");
        return atribuido != null ? atribuido : numero(negociacao, "usuario_id");
    }

    private static boolean visivel(Dados.Usuario usuario, JsonObject negociacao) {
        Long id = Long.valueOf(usuario.id);
        return usuario.isGestor() || id.equals(responsavel(negociacao)) || id.equals(numero(negociacao, "usuario_id"));
    }

    /** A level may treat a negotiation when its current occurrence lists that level. */
    private static boolean podeTratar(Dados.Usuario usuario, JsonObject negociacao, JsonObject ocorrencia) {
        return ids(ocorrencia.get("niveis")).contains(usuario.nivel.longValue())
                && (usuario.isGestor() || Long.valueOf(usuario.id).equals(responsavel(negociacao)));
    }

    private static JsonObject ultimaInteracao(JsonObject negociacao) {
        JsonObject ultima = null;
        for (JsonElement elemento : lista(negociacao, "negociacao_interacoes")) {
            JsonObject interacao = elemento.getAsJsonObject();
            if (ultima == null || String.valueOf(texto(interacao, "data_interacao")).compareTo(String.valueOf(texto(ultima, "data_interacao"))) >= 0) {
                ultima = interacao;
            }
        }
        return ultima;
    }

    private JsonObject ocorrenciaAtual(JsonObject negociacao) {
        return dados.doPacote("ocorrencias", idDe(ultimaInteracao(negociacao), "ocorrencia"));
    }

    private JsonObject ocorrenciaPadrao() {
        JsonArray ocorrencias = dados.pacote("ocorrencias");
        for (JsonElement ocorrencia : ocorrencias) {
            if ("TRUE".equals(texto(ocorrencia.getAsJsonObject(), "padrao"))) return ocorrencia.getAsJsonObject();
        }
        return ocorrencias.get(0).getAsJsonObject();
    }

    private String tipoDoMotivo(JsonObject motivo) {
        return texto(dados.doPacote("motivos_tabulacao_tipos", idDe(motivo, "motivo_tabulacao_tipo")), "descricao");
    }

    private JsonArray filtrar(String chave, Set<Long> ids) {
        JsonArray resultado = new JsonArray();
        for (Long id : ids) {
            JsonObject item = dados.doPacote(chave, id);
            if (item != null) resultado.add(item.deepCopy());
        }
        return resultado;
    }

    private static JsonObject resumo(Dados.Usuario usuario) {
        JsonObject resumo = new JsonObject();
        resumo.addProperty("id", usuario.id);
        resumo.addProperty("nome", usuario.nome);
        resumo.addProperty("cpf", usuario.cpf);
        resumo.addProperty("email", usuario.email);
        return resumo;
    }

    /** data_inicio/data_fim as whole days; the current month when missing. */
    private static LocalDate[] periodo(JsonObject envio) {
        LocalDate hoje = LocalDate.now();
        LocalDateTime inicio = data(envio, "data_inicio");
        LocalDateTime fim = data(envio, "data_fim");
        return new LocalDate[]{inicio == null ? hoje.withDayOfMonth(1) : inicio.toLocalDate(),
                fim == null ? hoje.withDayOfMonth(hoje.lengthOfMonth()) : fim.toLocalDate()};
    }

    private static boolean noPeriodo(LocalDateTime data, LocalDate inicio, LocalDate fim) {
        if (data == null) return inicio == null && fim == null;
        return (inicio == null || !data.toLocalDate().isBefore(inicio)) && (fim == null || !data.toLocalDate().isAfter(fim));
    }

    private static int compararVersao(String a, String b) {
        String[] pa = a.trim().split("\\.");
        String[] pb = b.trim().split("\\.");
        for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
            int diferenca = Integer.compare(parte(pa, i), parte(pb, i));
            if (diferenca != 0) return diferenca;
        }
        return 0;
    }

    private static int parte(String[] partes, int i) {
        String digitos = i < partes.length ? partes[i].replaceAll("\\D", "") : "";
        return digitos.isEmpty() ? 0 : Integer.parseInt(digitos);
    }

    private static JsonArray garantirLista(JsonObject objeto, String chave) {
        if (!(objeto.get(chave) instanceof JsonArray)) objeto.add(chave, new JsonArray());
        return objeto.getAsJsonArray(chave);
    }

    private static JsonObject comLista(JsonObject retorno, String chave, JsonArray lista) {
        retorno.add(chave, lista);
        return retorno;
    }

    private static boolean vazio(String texto) {
        return texto == null || texto.trim().isEmpty();
    }

    private static String agora() {
        return Dados.formatar(LocalDateTime.now());
    }

    static JsonObject ok(String mensagem) {
        JsonObject retorno = new JsonObject();
        retorno.addProperty("codigo_retorno", "OK");
        if (mensagem != null) retorno.addProperty("mensagem", mensagem);
        return retorno;
    }

    static JsonObject erro(String mensagem) {
        JsonObject retorno = new JsonObject();
        retorno.addProperty("codigo_retorno", "ERROR");
        retorno.addProperty("mensagem", mensagem);
        return retorno;
    }
}
