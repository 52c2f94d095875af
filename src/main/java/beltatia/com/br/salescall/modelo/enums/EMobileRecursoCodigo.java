/*
 * Catalogues the remote resources the app calls, each with the code used as the last path segment
 * of its URL and a per-call timeout. getUrl combines that code with BuildConfig.URL_PROXY, so a
 * caller takes both the endpoint and the timeout from one constant.
 */
package beltatia.com.br.salescall.modelo.enums;

import beltatia.com.br.salescall.BuildConfig;

public enum EMobileRecursoCodigo {
    ALTERAR_SENHA("alterarSenha", 30_000),
    ATUALIZAR_TOKEN_PUSH_NOTIFICATION("atualizarTokenPushNotification", 30_000),
    CONSULTAR_VERSAO_PACOTE("consultarVersaoPacote", 30_000),
    ESQUECI_MINHA_SENHA("esqueciMinhaSenha", 30_000),
    LOGAR("logar", 30_000),
    RECUPERAR_SENHA("recuperarSenha", 30_000),
    SALVAR_NEGOCIACAO("salvarNegociacao", 30_000),
    SALVAR_NEGOCIACAO_TRATAMENTO("salvarNegociacaoTratamento", 30_000),
    /**
     * VERIFICAR_PACOTE, TESTAR_PUSH and COMPLEMENTO_PACOTE use 120_000, four times the usual
     * 30_000, while SALVAR_TABULACAO, OBTER_NEGOCIACAO_FORMULARIO and OBTER_NEGOCIACAO_GESTOR use
     * 40_000.
     */
    VERIFICAR_PACOTE("verificarPacote", 120_000),
    TESTAR_PUSH("testarPush", 120_000),
    COMPLEMENTO_PACOTE("complementoPacote", 120_000),
    VERIFICAR_VERSAO_APLICACAO("verificarVersaoAplicacao", 30_000),
    VERIFICAR_CONEXAO("verificarConexao", 30_000),
    OBTER("obter", 30_000),
    OBTER_NEGOCIACAO_TRATAMENTO("obterNegociacaoTratamento", 30_000),
    OBTER_TABULACAO_AGENDAMENTO("obterTabulacaoAgendamento", 30_000),
    OBTER_TABULACAO_CONSOLIDADO("obterTabulacaoConsolidado", 30_000),
    OBTER_TABULACAO_USUARIO_INTERACAO("obterTabulacaoUsuarioInteracao", 30_000),
    SALVAR_TABULACAO("salvarTabulacao", 40_000),
    SALVAR_TABULACAO_SEM_ACORDO("salvarTabulacaoSemAcordo", 30_000),
    OBTER_NEGOCIACAO_FORMULARIO("obterNegociacaoFormulario", 40_000),
    OBTER_NEGOCIACAO_GESTOR("obterNegociacaoGestor", 40_000),
    REDEFINIR_SENHA_USUARIO_GESTOR("redefinirSenhaUsuarioGestor", 30_000),;

    /**
     * Codes are case-sensitive camelCase strings that go into the URL as they are, since
     * String.format applies no encoding.
     */
    private final String codigo;
    /**
     * Boxed Integer, but every constant passes a non-null literal, so getTimeout never returns
     * null.
     */
    private final Integer timeout;

    public String getCodigo() {
        return codigo;
    }

    public Integer getTimeout() {
        return timeout;
    }

    EMobileRecursoCodigo(String codigo, Integer timeout) {
        this.codigo = codigo;
        this.timeout = timeout;
    }

    /**
     * Joins the base path (BuildConfig.URL_PROXY) and the code with a slash, so LOGAR maps to the base path followed
     * by /logar.
     */
    public String getUrl() {
        return String.format("%s/%s", BuildConfig.URL_PROXY, this.codigo);
    }
}
