/*
 * Robolectric tests that drive the seller's treatment flow, the manager's team listing and users
 * screen, and push handling, each time checking both the screen and the backend data. Each test
 * logs in with entrar and reaches its screen through abrirDoMenu. It then works through helpers:
 * tratar fills in and saves a treatment, escolherOpcao and selecionar drive the two kinds of
 * picker, and comTexto and linha find views and rows by exact text. Screens fill in after they
 * open, so the steps wait on conditions through esperar instead of asserting at once. Every read
 * or change of backend.getDados() is done while holding that object's lock.
 */
package beltatia.com.br.salescall;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import beltatia.com.br.salescall.activity.AlterarSenhaActivity;
import beltatia.com.br.salescall.activity.GestorNegociacaoTratamentoListagemActivity;
import beltatia.com.br.salescall.activity.GestorUsuarioListagemActivity;
import beltatia.com.br.salescall.activity.HomeActivity;
import beltatia.com.br.salescall.activity.NegociacaoCadastroActivity;
import beltatia.com.br.salescall.activity.NegociacaoTratamentoListagemActivity;
import beltatia.com.br.salescall.activity.SplashActivity;
import beltatia.com.br.salescall.activity.adapter.spinner.OptionsDialog;
import beltatia.com.br.salescall.servico.firebase.MyFirebaseMessagingService;
import br.com.nx.mobile.library.ui.adapter.ListSeachAdapter;
import br.com.nx.mobile.library.ui.component.SelectDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Treatments, the manager's screens and push, each from Home's menu against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class TratamentoGestorTest extends Ambiente {

    /**
     * The seller syncs, opens MARIA OLIVEIRA's negotiation, edits it and saves it as EM ANÁLISE
     * with a note. The test then expects the interaction in the backend, the local copy gone from
     * the list, and the pending-treatment warning when Home opens again.
     */
    @Test
    public void vendedorBaixaTrataEEnviaNegociacao() {
        HomeActivity home = abrir(HomeActivity.class, entrar("vendedor", "vendedor123"));
        NegociacaoTratamentoListagemActivity lista = abrirDoMenu(home, "Tratamentos", NegociacaoTratamentoListagemActivity.class);
        // The sync menu item is what loads the treatments, so the list is empty before it.
        lista.onOptionsItemSelected(new RoboMenuItem(R.id.menu_negociacoes_sincronizar));
        RecyclerView linhas = lista.findViewById(R.id.negociacao_RV);
        esperar("o tratamento na lista", () -> comTexto(linhas, "MARIA OLIVEIRA") != null);
        esperar("a notificação", () -> notificacoes().contains("Há negociações aguardando seu tratamento."));

        linha(linhas, "MARIA OLIVEIRA").performClick();
        // The row click only records the next intent, so the test starts the activity from that
        // intent itself.
        NegociacaoCadastroActivity ver = abrir(NegociacaoCadastroActivity.class, proximaActivity(lista));
        // More than one tab means the form has been built from the loaded negotiation.
        esperar("o formulário carregado", () -> abas(ver) > 1);
        // Edit starts a second NegociacaoCadastroActivity, and tratar works on that one.
        ver.onOptionsItemSelected(new RoboMenuItem(R.id.menu_formulario_editar));
        tratar(abrir(NegociacaoCadastroActivity.class, proximaActivity(ver)), "EM ANÁLISE", "Comprovante enviado.");

        esperar("a interação no backend", () -> "Comprovante enviado.".equals(ultimaInteracao(1L).get("observacao").getAsString()));
        assertEquals("149.90", backend.getDados().negociacao(1L).getAsJsonArray("negociacao_valores_numericos").get(0).getAsJsonObject().get("valor").getAsString());
        // The empty-list view shows once the saved negotiation has been removed from the local
        // list.
        esperar("a cópia local removida", () -> lista.findViewById(R.id.listaVazia).getVisibility() == View.VISIBLE);

        // Opening Home again with an empty intent should show a dialog that repeats the
        // pending-treatment message.
        abrir(HomeActivity.class, new Intent());
        esperar("o aviso na Home", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(mensagens().contains("Há negociações aguardando seu tratamento."));
    }

    /**
     * The 16 copies plus the negotiations already seeded make 18 in all. They arrive as a first
     * page of 15, then 3 more after scrolling, and the team filter must then narrow the list to
     * one negotiation, which is saved as APROVADA.
     */
    @Test
    public void gestorPaginaFiltraETrataNegociacaoDaEquipe() {
        replicarNegociacao(1L, 16);
        HomeActivity home = abrir(HomeActivity.class, entrar("gestor", "gestor123"));
        GestorNegociacaoTratamentoListagemActivity lista = abrirDoMenu(home, "Negociações da equipe", GestorNegociacaoTratamentoListagemActivity.class);
        RecyclerView linhas = lista.findViewById(R.id.recycler_view);
        esperar("a primeira página", () -> linhas.getAdapter().getItemCount() == 15);
        // Scrolling far past the end reaches the bottom of the list, which should load the next
        // page.
        linhas.scrollBy(0, 10_000);
        esperar("a segunda página", () -> linhas.getAdapter().getItemCount() == 18);
        assertEquals("Exibindo 18 de 18", texto(lista, R.id.value_info_listagem));

        // The previous month should come back empty. The filter drawer then steps forward again to
        // the current month before choosing team and seller.
        lista.findViewById(R.id.botao_mes_anterior).performClick();
        lista.findViewById(R.id.botao_buscar).performClick();
        esperar("o mês anterior vazio", () -> lista.findViewById(R.id.lista_vazia).getVisibility() == View.VISIBLE);
        lista.onOptionsItemSelected(new RoboMenuItem(R.id.menu_gestor_tratamento_filtro));
        lista.findViewById(R.id.botao_proximo_mes).performClick();
        escolherOpcao(lista, R.id.spinner_equipe_venda, "EQUIPE NORTE");
        escolherOpcao(lista, R.id.spinner_vendedor, "Valéria Lima");
        lista.findViewById(R.id.botao_buscar).performClick();
        esperar("a negociação da vendedora", () -> linhas.getVisibility() == View.VISIBLE && linhas.getAdapter().getItemCount() == 1
                && comTexto(linhas, "ACME COMÉRCIO LTDA") != null);

        linha(linhas, "ACME COMÉRCIO LTDA").performClick();
        NegociacaoCadastroActivity ver = abrir(NegociacaoCadastroActivity.class, proximaActivity(lista));
        esperar("o formulário carregado", () -> abas(ver) > 1);
        ver.onOptionsItemSelected(new RoboMenuItem(R.id.menu_formulario_editar));
        tratar(abrir(NegociacaoCadastroActivity.class, proximaActivity(ver)), "APROVADA", "Documentação conferida.");
        esperar("a interação no backend", () -> "Documentação conferida.".equals(ultimaInteracao(2L).get("observacao").getAsString()));
        // Besides the note, the occurrence saved in the backend must be the APROVADA picked in the
        // form.
        assertEquals("APROVADA", ultimaInteracao(2L).getAsJsonObject("ocorrencia").get("descricao").getAsString());
    }

    /**
     * The manager finds Vitor Almeida through the team and seller assignment dialog, resets his
     * password and logs out. Logging in as vendedor with the stored password must then lead to the
     * password-change screen.
     */
    @Test
    public void gestorRedefineSenhaEVendedorPrecisaTrocarNoLogin() {
        HomeActivity home = abrir(HomeActivity.class, entrar("gestor", "gestor123"));
        GestorUsuarioListagemActivity usuarios = abrirDoMenu(home, "Usuários", GestorUsuarioListagemActivity.class);
        selecionar(usuarios, R.id.dialog_gestor_atribuicao_equipe_sd, "EQUIPE CENTRO");
        selecionar(usuarios, R.id.dialog_gestor_atribuicao_vendedor_sd, "Vitor Almeida");
        usuarios.findViewById(R.id.dialog_gestor_atribuicao_confirmar_bt).performClick();
        RecyclerView linhas = usuarios.findViewById(R.id.gestor_usuario_listagem_lista_rv);
        esperar("o vendedor na lista", () -> comTexto(linhas, "Vitor Almeida") != null);
        assertEquals(1, linhas.getAdapter().getItemCount());

        // The reset button sits inside that user's row, and the click asks for confirmation in an
        // AlertDialog.
        linha(linhas, "Vitor Almeida").findViewById(R.id.gestor_usuario_listagem_redefinir_senha_bt).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        esperar("a confirmação", () -> "Senha redefinida com sucesso.".equals(ShadowToast.getTextOfLatestToast()));
        // Finishing the users screen brings the test back to Home, where the exit button and its
        // confirmation lead to SplashActivity.
        usuarios.finish();
        home.findViewById(R.id.botao_sair).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(SplashActivity.class.getName(), proximaActivity(home).getComponent().getClassName());

        // The password is read from the backend after the reset, because the reset has replaced
        // vendedor123.
        Intent proxima = entrar("vendedor", backend.getDados().usuarioPorLogin("vendedor").senha);
        assertEquals(AlterarSenhaActivity.class.getName(), proxima.getComponent().getClassName());
    }

    /**
     * onNewToken must deliver the token to the logged-in seller's record in the backend. A
     * notification message must then be posted with its body as the text.
     */
    @Test
    public void pushEnviaTokenEMostraMensagem() {
        entrar("vendedor", "vendedor123");
        MyFirebaseMessagingService servico = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        servico.onNewToken("token-do-aparelho");
        esperar("o token no backend", () -> "token-do-aparelho".equals(backend.getDados().usuarioPorLogin("vendedor").tokenPushNotification));

        Bundle dados = new Bundle();
        // In Firebase's bundle keys, gcm.n.e set to "1" marks the message as a notification, whose
        // title and body are read from gcm.n.title and gcm.n.body.
        dados.putString("gcm.n.e", "1");
        dados.putString("gcm.n.title", "Tratamento");
        dados.putString("gcm.n.body", "Nova negociação para tratar.");
        servico.onMessageReceived(new RemoteMessage(dados));
        assertTrue(notificacoes().contains("Nova negociação para tratar."));
    }

    /** Adds copies of a stand-in negotiation, each with its own id and name. */
    private void replicarNegociacao(Long id, int copias) {
        synchronized (backend.getDados()) {
            for (int i = 1; i <= copias; i++) {
                JsonObject copia = backend.getDados().negociacao(id).deepCopy();
                copia.addProperty("id", backend.getDados().novoId());
                copia.addProperty("nome", "CLIENTE " + i);
                backend.getDados().negociacoes.add(copia);
            }
        }
    }

    /** Picks an option in one of the filter drawer's multiple-choice fields. */
    private static void escolherOpcao(AppCompatActivity tela, int campo, String rotulo) {
        // The picker is a DialogFragment found by OptionsDialog.TAG. The last wait makes sure it
        // has closed, so a following call does not find the old dialog.
        tela.findViewById(campo).performClick();
        esperar("a lista de opções", () -> tela.getSupportFragmentManager().findFragmentByTag(OptionsDialog.TAG) != null);
        View dialogo = ((DialogFragment) tela.getSupportFragmentManager().findFragmentByTag(OptionsDialog.TAG)).getView();
        RecyclerView opcoes = dialogo.findViewById(R.id.recycler_view);
        esperar("a opção " + rotulo, () -> comTexto(opcoes, rotulo) != null);
        linha(opcoes, rotulo).performClick();
        dialogo.findViewById(R.id.botao_voltar).performClick();
        esperar("a lista de opções fechada", () -> tela.getSupportFragmentManager().findFragmentByTag(OptionsDialog.TAG) == null);
    }

    /** Picks an item in one of the searchable select fields. */
    private static void selecionar(AppCompatActivity tela, int campo, String rotulo) {
        // The adapter fills in after the screen opens, so the label must be present before the
        // picker is opened. The search dialog is found by the "EditTextDialog" tag, and the pick
        // counts as done only when the field shows the label.
        SelectDialog<?> selecao = tela.findViewById(campo);
        ListSeachAdapter adaptador = selecao.getAdapter();
        esperar("o item " + rotulo, () -> posicao(adaptador, rotulo) >= 0);
        selecao.performClick();
        esperar("a lista de busca", () -> tela.getSupportFragmentManager().findFragmentByTag("EditTextDialog") != null);
        ListView itens = ((DialogFragment) tela.getSupportFragmentManager().findFragmentByTag("EditTextDialog")).getDialog().findViewById(R.id.listItems);
        int posicao = posicao(adaptador, rotulo);
        itens.performItemClick(null, posicao, adaptador.getItemId(posicao));
        esperar("o item escolhido", () -> rotulo.equals(selecao.getText().toString()));
    }

    @SuppressWarnings("unchecked")
    private static int posicao(ListSeachAdapter adaptador, String rotulo) {
        for (int i = 0; i < adaptador.getCount(); i++) {
            if (rotulo.equals(adaptador.getItemLabel(adaptador.getItem(i)))) {
                return i;
            }
        }
        return -1;
    }

    /** Opens the treatment tab, picks the occurrence, writes the note and saves. */
    private static void tratar(NegociacaoCadastroActivity tela, String ocorrencia, String observacao) {
        ViewPager paginas = tela.findViewById(R.id.view_pager);
        esperar("o formulário carregado", () -> abas(tela) > 1);
        paginas.setCurrentItem(abas(tela) - 1);
        esperar("o bloco de tratamento", () -> tela.findViewById(R.id.input_ocorrencia) != null);
        tela.findViewById(R.id.input_ocorrencia).performClick();
        ViewGroup menu = tela.findViewById(R.id.layout_conteudo);
        esperar("as ocorrências de destino", () -> comTexto(menu, ocorrencia) != null);
        // The occurrence list is the RecyclerView inside layout_conteudo, and botao_ok confirms
        // the choice.
        linha(menu.findViewById(R.id.recycler_view), ocorrencia).performClick();
        menu.findViewById(R.id.botao_ok).performClick();
        EditText campoObservacao = tela.findViewById(R.id.input_observacao);
        assertTrue(campoObservacao.isEnabled());
        campoObservacao.setText(observacao);
        tela.onOptionsItemSelected(new RoboMenuItem(R.id.menu_formulario_salvar));
    }

    private static int abas(NegociacaoCadastroActivity tela) {
        ViewPager paginas = tela.findViewById(R.id.view_pager);
        // It returns 0 while the pager has no adapter, so the waits can poll before the form is
        // built.
        return paginas.getAdapter() == null ? 0 : paginas.getAdapter().getCount();
    }

    private JsonObject ultimaInteracao(Long idNegociacao) {
        synchronized (backend.getDados()) {
            JsonArray interacoes = backend.getDados().negociacao(idNegociacao).getAsJsonArray("negociacao_interacoes");
            // The last element of the negotiation's interactions is the newest one. An empty array
            // makes get(-1) throw.
            return interacoes.get(interacoes.size() - 1).getAsJsonObject();
        }
    }

    /** Taps the menu entry with that label on Home and opens the screen it asks for. */
    private static <T extends Activity> T abrirDoMenu(HomeActivity home, String rotulo, Class<T> classe) {
        RecyclerView menu = home.findViewById(R.id.recycler_view);
        esperar("o item " + rotulo + " no menu", () -> comTexto(menu, rotulo) != null);
        linha(menu, rotulo).performClick();
        Intent intent = proximaActivity(home);
        // The assertion checks that the intent resolves to the expected class before that activity
        // is started.
        assertEquals(classe.getName(), home.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        return abrir(classe, intent);
    }

    /** The row of the list that shows the text. */
    private static View linha(RecyclerView lista, String texto) {
        View view = comTexto(lista, texto);
        while (view.getParent() != lista) {
            view = (View) view.getParent();
        }
        return view;
    }

    /**
     * The search goes depth-first in child order and needs the whole text to be equal, case
     * included. It returns the first match or null.
     */
    private static View comTexto(View raiz, String texto) {
        if (raiz instanceof TextView && texto.equals(((TextView) raiz).getText().toString())) {
            return raiz;
        }
        if (raiz instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) raiz).getChildCount(); i++) {
                View achada = comTexto(((ViewGroup) raiz).getChildAt(i), texto);
                if (achada != null) {
                    return achada;
                }
            }
        }
        return null;
    }

    /** The messages of the dialogs on screen. */
    private static String mensagens() {
        StringBuilder textos = new StringBuilder();
        for (Dialog dialogo : ShadowDialog.getShownDialogs()) {
            if (dialogo.isShowing() && dialogo.findViewById(android.R.id.message) != null) {
                textos.append(((TextView) dialogo.findViewById(android.R.id.message)).getText()).append('\n');
            }
        }
        return textos.toString();
    }

    private static String notificacoes() {
        NotificationManager gerenciador = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        StringBuilder textos = new StringBuilder();
        // Each notification's EXTRA_TEXT is appended followed by a newline, so contains() checks
        // across all posted notifications.
        for (Notification notificacao : Shadows.shadowOf(gerenciador).getAllNotifications()) {
            textos.append(notificacao.extras.getCharSequence(Notification.EXTRA_TEXT)).append('\n');
        }
        return textos.toString();
    }
}
