/*
 * Drives negotiations end to end: logs in, opens the list from Home, fills form rows found by
 * their label, saves through the menu, and checks the row's status and the JSON the backend
 * received. The backend's package data is edited under its lock: removing the seller's form makes
 * sending fail, and putting it back lets it succeed. Side menus, bottom sheets and dialogs are
 * reached through the layout_conteudo view or by fragment tag. The evidence tests stand in for the
 * camera, the gallery file and a drawn signature. Every wait runs the main looper through esperar,
 * and database reads run on a worker thread.
 */
package beltatia.com.br.salescall;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

import beltatia.com.br.salescall.activity.AssinaturaActivity;
import beltatia.com.br.salescall.activity.HomeActivity;
import beltatia.com.br.salescall.activity.NegociacaoCadastroActivity;
import beltatia.com.br.salescall.activity.NegociacaoListagemActivity;
import beltatia.com.br.salescall.dao.AppDB;

import static beltatia.com.br.salescall.activity.NegociacaoCadastroActivity.BUNDLE_ACAO;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** Negotiations: list and sending, register on a form, edit and view, evidences, the manager's seller choice. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NegociacaoTest extends Ambiente {

    /**
     * The tall window in the class's qualifiers leaves room for the form rows to exist in the view
     * tree, where every lookup here searches.
     */
    @Test
    public void listagemMostraSituacaoSincronizaPendentesEAbreConformeSituacao() throws Exception {
        NegociacaoListagemActivity lista = abrirListagem("vendedor", "vendedor123");
        // A fresh login has no negotiations, so the empty-list view shows first.
        esperar("lista vazia", () -> lista.findViewById(R.id.listaVazia).getVisibility() == View.VISIBLE);
        JsonElement formulario = recusarFormulario();
        NegociacaoCadastroActivity cadastro = novaNegociacao(lista);
        preencherObrigatorios(cadastro);
        salvar(cadastro);
        RecyclerView linhas = lista.findViewById(R.id.negociacao_RV);
        // situacao is null unless exactly one row exists, so this wait also checks that saving
        // added a single row.
        esperar("envio recusado", () -> "Falha no envio".equals(situacao(linhas)));
        assertEquals("MARIA DA SILVA", texto(linhas.getChildAt(0), R.id.value_nome));
        linhas.getChildAt(0).performClick();
        // A negotiation not yet sent opens for editing.
        assertEquals(NegociacaoCadastroActivity.ACTION_EDITAR, proximaActivity(lista).getIntExtra(BUNDLE_ACAO, 0));

        aceitarFormulario(formulario);
        // The sync menu item resends the pending negotiation now that the backend accepts the
        // form.
        lista.onOptionsItemSelected(new RoboMenuItem(R.id.menu_negociacoes_sincronizar));
        esperar("envio pelo menu", () -> "Enviado".equals(situacao(linhas)));
        JsonObject enviada = noBackend("MARIA DA SILVA");
        // Local id 1 is the first row of the fresh database, and its id must equal the id in the
        // JSON the backend received.
        assertEquals(enviada.get("id").getAsLong(), (long) naBase(() -> AppDB.get(lista).negociacaoDao().obterPorLocalId(1).getId()));
        linhas.getChildAt(0).performClick();
        // A sent negotiation shows a toast and opens read-only.
        assertEquals(lista.getString(R.string.msg_editar_negociacao_enviada), ShadowToast.getTextOfLatestToast());
        assertEquals(NegociacaoCadastroActivity.ACTION_VISUALIZAR, proximaActivity(lista).getIntExtra(BUNDLE_ACAO, 0));
    }

    @Test
    public void vendedorCadastraNoFormularioDaEquipeValidandoAntesDeSalvar() throws Exception {
        NegociacaoCadastroActivity cadastro = novaNegociacao(abrirListagem("vendedor", "vendedor123"));
        ViewPager paginas = cadastro.findViewById(R.id.view_pager);
        // The seller's team form is VENDA RESIDENCIAL, spread over 3 pages.
        assertEquals("VENDA RESIDENCIAL", ((Toolbar) cadastro.findViewById(R.id.toolbar)).getTitle());
        assertEquals(3, paginas.getAdapter().getCount());
        preencherObrigatorios(cadastro);
        // Clearing only the required name after filling everything else makes it the single
        // invalid field.
        digitar(cadastro, "NOME DO CLIENTE", "");
        salvar(cadastro);
        esperar("validação", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(cadastro.getString(R.string.erro_campos_invalidos), ShadowToast.getTextOfLatestToast());
        assertEquals("Campo obrigatório", erro(cadastro, "NOME DO CLIENTE"));
        // Validation goes back to page 0, where the invalid field is, and the screen stays open.
        assertEquals(0, paginas.getCurrentItem());
        assertFalse(cadastro.isFinishing());

        digitar(cadastro, "NOME DO CLIENTE", "Maria da Silva");
        digitar(cadastro, "DATA DE NASCIMENTO", "15031990");
        paginas.setCurrentItem(1);
        escolher(cadastro, "SERVIÇOS ADICIONAIS", "WI-FI MESH");
        escolher(cadastro, "SERVIÇOS ADICIONAIS", "ANTIVÍRUS");
        // The multi-select row sums up its picks as "2 de 3 selecionados".
        assertEquals("2 de 3 selecionados", texto(campo(cadastro, "SERVIÇOS ADICIONAIS"), R.id.input_valor));
        digitar(cadastro, "QUANTIDADE DE PONTOS", "3");
        digitar(cadastro, "DATA DA INSTALAÇÃO", "200320261430");
        digitar(cadastro, "HORÁRIO PREFERENCIAL", "0930");
        salvar(cadastro);
        esperar("salva", cadastro::isFinishing);

        JsonObject enviada = noBackend("MARIA DA SILVA");
        // Each entry is "fieldId=value"; texts reach the backend upper-cased, and CPF and phone
        // typed as digits arrive masked.
        assertEquals(Set.of("101=MARIA DA SILVA", "102=529.982.247-25", "103=(11) 98765-4321"), valores(enviada, "negociacao_valores_textos", "valor"));
        // Typed "12990" is sent as 129.90, the last two digits read as cents; the quantity 3 is
        // sent as typed.
        assertEquals(Set.of("112=3", "113=129.90"), valores(enviada, "negociacao_valores_numericos", "valor"));
        // Dates are typed as digits: "15031990" becomes 1990-03-15 00:00:00, "200320261430"
        // becomes 2026-03-20 14:30:00, and the time-only "0930" is sent on 1970-01-01.
        assertEquals(Set.of("105=1990-03-15 00:00:00", "114=2026-03-20 14:30:00", "115=1970-01-01 09:30:00"), valores(enviada, "negociacao_valores_datas", "valor"));
        // Choice fields send the picked item's id, so field 111, with two picks, appears twice.
        assertEquals(Set.of("107=1071", "108=1082", "109=1091", "110=1102", "111=1112", "111=1113"),
                valores(enviada, "negociacao_valores_itens", "negociacao_formulario_campo_item_id"));
    }

    @Test
    public void validacaoRecusaTamanhoDocumentoContatoEDataInvalidos() {
        NegociacaoCadastroActivity cadastro = novaNegociacao(abrirListagem("vendedor", "vendedor123"));
        // Each value breaks one rule: the name has 2 characters where 3 to 100 are needed, the
        // e-mail has no domain, and the date has month 13.
        digitar(cadastro, "NOME DO CLIENTE", "Ma");
        digitar(cadastro, "CPF", "12345678900");
        digitar(cadastro, "TELEFONE", "1198765");
        digitar(cadastro, "E-MAIL", "maria@");
        digitar(cadastro, "DATA DE NASCIMENTO", "31131990");
        salvar(cadastro);
        esperar("validação", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Informe de 3 a 100 caracteres", erro(cadastro, "NOME DO CLIENTE"));
        assertEquals("CPF inválido", erro(cadastro, "CPF"));
        assertEquals("Telefone inválido", erro(cadastro, "TELEFONE"));
        assertEquals("E-mail inválido", erro(cadastro, "E-MAIL"));
        assertEquals("Data inválida", erro(cadastro, "DATA DE NASCIMENTO"));
        assertFalse(cadastro.isFinishing());
    }

    @Test
    public void editaNegociacaoNaoEnviadaEVisualizaEnviada() throws Exception {
        NegociacaoListagemActivity lista = abrirListagem("vendedor", "vendedor123");
        JsonElement formulario = recusarFormulario();
        NegociacaoCadastroActivity cadastro = novaNegociacao(lista);
        preencherObrigatorios(cadastro);
        salvar(cadastro);
        RecyclerView linhas = lista.findViewById(R.id.negociacao_RV);
        esperar("envio recusado", () -> "Falha no envio".equals(situacao(linhas)));
        aceitarFormulario(formulario);

        linhas.getChildAt(0).performClick();
        // Edit mode reloads the saved values, including the city's name shown in its row.
        NegociacaoCadastroActivity edicao = carregar(proximaActivity(lista));
        assertEquals("MARIA DA SILVA", texto(campo(edicao, "NOME DO CLIENTE"), R.id.input_valor));
        assertEquals("Campinas", texto(campo(edicao, "CIDADE"), R.id.input_valor));
        digitar(edicao, "NOME DO CLIENTE", "Ana Souza");
        salvar(edicao);
        esperar("reenviada", () -> "Enviado".equals(situacao(linhas)));
        // containsAll checks that the resend carries the new name and keeps the phone.
        assertTrue(valores(noBackend("ANA SOUZA"), "negociacao_valores_textos", "valor").containsAll(Set.of("101=ANA SOUZA", "103=(11) 98765-4321")));

        linhas.getChildAt(0).performClick();
        NegociacaoCadastroActivity visualizacao = carregar(proximaActivity(lista));
        EditText nome = campo(visualizacao, "NOME DO CLIENTE").findViewById(R.id.input_valor);
        assertEquals("ANA SOUZA", nome.getText().toString());
        // View mode disables the fields and hides the save item.
        assertFalse(nome.isEnabled());
        RoboMenu menu = new RoboMenu(visualizacao);
        visualizacao.onCreateOptionsMenu(menu);
        assertFalse(menu.findItem(R.id.menu_formulario_salvar).isVisible());
    }

    @Test
    public void evidenciasDeFotoGaleriaEAssinaturaVaoEmBase64() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Granted permissions plus a camera feature and a resolvable capture intent make the app
        // offer the camera as a source.
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowPackageManager pacotes = Shadows.shadowOf(app.getPackageManager());
        pacotes.setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.exemplo.camera";
        camera.activityInfo.name = "Camera";
        pacotes.addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);

        NegociacaoCadastroActivity cadastro = novaNegociacao(abrirListagem("vendedor", "vendedor123"));
        ((ViewPager) cadastro.findViewById(R.id.view_pager)).setCurrentItem(2);
        View menuLateral = cadastro.findViewById(R.id.layout_conteudo);
        campo(cadastro, "DOCUMENTOS").performClick();
        ShadowActivity.IntentForResult foto = pedirImagem(cadastro, "Câmera");
        // The test writes a 40x30 JPEG to the output uri the app put in the capture intent, then
        // returns RESULT_OK with no data, as a camera does.
        try (OutputStream saida = cadastro.getContentResolver().openOutputStream(foto.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, saida);
        }
        Shadows.shadowOf(cadastro).receiveResult(foto.intent, Activity.RESULT_OK, null);
        // The type is spinner position 1, and 1 row must then be listed.
        guardarImagem(cadastro, 1, 1);
        File imagem = new File(cadastro.getCacheDir(), "galeria.jpg");
        try (OutputStream saida = new FileOutputStream(imagem)) {
            Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, saida);
        }
        ShadowActivity.IntentForResult galeria = pedirImagem(cadastro, "Galeria");
        // The gallery answer carries the chosen file's uri as its data.
        Shadows.shadowOf(cadastro).receiveResult(galeria.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(imagem)));
        guardarImagem(cadastro, 2, 2);
        // The second image, saved with spinner position 2, is listed as proof of residence.
        assertEquals("Comprovante de residência", texto(((RecyclerView) menuLateral.findViewById(R.id.recycler_view)).getChildAt(1), R.id.value_tipo_arquivo));
        fecharMenuLateral(cadastro);

        campo(cadastro, "ASSINATURA DO CLIENTE").performClick();
        // The empty field's options show in the side menu before the add button is used.
        esperar("opções do campo", () -> menuLateral.findViewById(R.id.layout_selecionar_assiantura) != null);
        menuLateral.findViewById(R.id.floating_action_button).performClick();
        menuLateral.findViewById(R.id.layout_selecionar_assiantura).performClick();
        ShadowActivity.IntentForResult pedido = Shadows.shadowOf(cadastro).getNextStartedActivityForResult();
        AssinaturaActivity assinatura = abrir(AssinaturaActivity.class, pedido.intent);
        View quadro = assinatura.findViewById(R.id.assinaturaDV);
        // One stroke: down at (20,20), move to (120,80), up there; confirming sets the activity's
        // result, which is then forwarded to the form.
        quadro.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 20, 20, 0));
        quadro.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 120, 80, 0));
        quadro.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 120, 80, 0));
        assinatura.findViewById(R.id.assinaturaConfirmarBT).performClick();
        ShadowActivity resultado = Shadows.shadowOf(assinatura);
        Shadows.shadowOf(cadastro).receiveResult(pedido.intent, resultado.getResultCode(), resultado.getResultIntent());
        esperar("assinatura listada", () -> ((RecyclerView) menuLateral.findViewById(R.id.recycler_view)).getChildCount() == 1);
        fecharMenuLateral(cadastro);
        // Each file row sums up its files: 2 documents and 1 signature.
        assertEquals("2 arquivo(s) selecionado(s)", texto(campo(cadastro, "DOCUMENTOS"), R.id.value_arquivo));
        assertEquals("1 arquivo(s) selecionado(s)", texto(campo(cadastro, "ASSINATURA DO CLIENTE"), R.id.value_arquivo));

        preencherObrigatorios(cadastro);
        salvar(cadastro);
        Set<String> arquivos = new HashSet<>();
        for (JsonElement valor : noBackend("MARIA DA SILVA").getAsJsonArray("negociacao_valores_arquivos")) {
            String base64 = valor.getAsJsonObject().getAsJsonObject("arquivo").get("arquivo_base_64").getAsString();
            // Each file is keyed "typeId=first four base64 characters", so the set checks the file
            // types sent and how each file starts.
            arquivos.add(valor.getAsJsonObject().get("negociacao_formulario_campo_arquivo_tipo_id") + "=" + base64.substring(0, 4));
        }
        // Types 1171 and 1172 come from the documents field and 1191 from the signature field.
        assertEquals(Set.of("1171=/9j/", "1172=/9j/", "1191=/9j/"), arquivos);
    }

    @Test
    public void galeriaNegadaUmaVezPedeDeNovoENegadaDeVezLevaAsConfiguracoes() {
        // Without a camera the gallery is the only source, so the thumbnail starts it directly.
        ShadowPackageManager pacotes = Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        NegociacaoCadastroActivity cadastro = novaNegociacao(abrirListagem("vendedor", "vendedor123"));
        ((ViewPager) cadastro.findViewById(R.id.view_pager)).setCurrentItem(2);
        View menuLateral = cadastro.findViewById(R.id.layout_conteudo);
        campo(cadastro, "DOCUMENTOS").performClick();
        esperar("botão de arquivo", () -> menuLateral.findViewById(R.id.floating_action_button) != null);
        menuLateral.findViewById(R.id.floating_action_button).performClick();
        esperar("miniatura", () -> menuLateral.findViewById(R.id.thumbnail_arquivo) != null);
        menuLateral.findViewById(R.id.thumbnail_arquivo).performClick();
        // The first tap on the thumbnail asks for storage permission.
        ShadowActivity.PermissionsRequest primeiro = Shadows.shadowOf(cadastro).getLastRequestedPermission();
        assertNotNull(primeiro);

        // Denied once: the system now offers a rationale, and the app may ask again.
        pacotes.setShouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE, true);
        pacotes.setShouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, true);
        menuLateral.findViewById(R.id.thumbnail_arquivo).performClick();
        ShadowActivity.PermissionsRequest segundo = Shadows.shadowOf(cadastro).getLastRequestedPermission();
        // With a rationale available, the tap asks again as a new request and shows no settings
        // dialog.
        assertNotSame(primeiro, segundo);
        assertFalse(ShadowDialog.getLatestDialog() instanceof AlertDialog);

        // Denied for good: no rationale any more, so only the app settings can grant it.
        pacotes.setShouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE, false);
        pacotes.setShouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, false);
        menuLateral.findViewById(R.id.thumbnail_arquivo).performClick();
        // With no rationale, no new request is made; a dialog pointing to the app settings shows
        // instead.
        assertSame(segundo, Shadows.shadowOf(cadastro).getLastRequestedPermission());
        assertTrue(ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void gestorEscolheFormularioEVendedorDaNegociacao() {
        NegociacaoListagemActivity lista = abrirListagem("gestor", "gestor123");
        // For the manager the button opens a form chooser sheet instead of a form.
        lista.findViewById(R.id.nova_negociacao_fab).performClick();
        esperar("formulários", () -> linhaCom(vista(lista, "SelectFormularioBottomSheetFragment"), "VENDA EMPRESARIAL") != null);
        linhaCom(vista(lista, "SelectFormularioBottomSheetFragment"), "VENDA EMPRESARIAL").performClick();
        NegociacaoCadastroActivity cadastro = carregar(proximaActivity(lista));
        String dialogo = "GestorAtribuicaoNegociacaoDialogFragment";
        // The assignment dialog opens with a seller already filled in; the wait also covers the
        // dialog appearing.
        esperar("vendedor associado", () -> vista(cadastro, dialogo) != null
                && "Vitor Almeida".equals(texto(vista(cadastro, dialogo), R.id.dialog_gestor_atribuicao_vendedor_sd)));
        selecionar(cadastro, R.id.dialog_gestor_atribuicao_equipe_sd, "EQUIPE NORTE");
        selecionar(cadastro, R.id.dialog_gestor_atribuicao_vendedor_sd, "Valéria Lima");
        vista(cadastro, dialogo).findViewById(R.id.dialog_gestor_atribuicao_atribuir_bt).performClick();
        // After assigning, the form header names the chosen seller.
        assertEquals("Atribuída a: Valéria Lima", texto(cadastro.getWindow().getDecorView(), R.id.negociacao_cadastro_usuario_atribuido_tv));

        digitar(cadastro, "RAZÃO SOCIAL", "Padaria Central");
        digitar(cadastro, "CNPJ", "11222333000181");
        digitar(cadastro, "CPF/CNPJ DO RESPONSÁVEL", "52998224725");
        digitar(cadastro, "TELEFONE", "1133334444");
        escolher(cadastro, "PLANO EMPRESARIAL", "LINK DEDICADO 100 MEGA");
        digitar(cadastro, "VALOR DA PROPOSTA", "49900");
        salvar(cadastro);
        // The backend receives the chosen seller as the assigned user, id 3.
        assertEquals(3, noBackend("PADARIA CENTRAL").getAsJsonObject("usuario_atribuido").get("id").getAsInt());
    }

    private static NegociacaoListagemActivity abrirListagem(String login, String senha) {
        HomeActivity home = abrir(HomeActivity.class, entrar(login, senha));
        View botao = home.findViewById(R.id.botao_imagem_negociacao);
        // The Home button is not visible right away, so the click waits for it.
        esperar("botão de negociações", () -> botao.getVisibility() == View.VISIBLE);
        botao.performClick();
        return abrir(NegociacaoListagemActivity.class, proximaActivity(home));
    }

    private static NegociacaoCadastroActivity novaNegociacao(NegociacaoListagemActivity lista) {
        lista.findViewById(R.id.nova_negociacao_fab).performClick();
        return carregar(proximaActivity(lista));
    }

    private static NegociacaoCadastroActivity carregar(Intent intent) {
        NegociacaoCadastroActivity cadastro = abrir(NegociacaoCadastroActivity.class, intent);
        ViewPager paginas = cadastro.findViewById(R.id.view_pager);
        // The adapter starts with one page; more than one means the form's blocks have loaded.
        esperar("formulário", () -> paginas.getAdapter().getCount() > 1);
        return cadastro;
    }

    private static void preencherObrigatorios(NegociacaoCadastroActivity cadastro) {
        ViewPager paginas = cadastro.findViewById(R.id.view_pager);
        // Page 0 holds the client fields and page 1 the product fields, so each page is made
        // current before its rows are filled.
        paginas.setCurrentItem(0);
        digitar(cadastro, "NOME DO CLIENTE", "Maria da Silva");
        digitar(cadastro, "CPF", "52998224725");
        digitar(cadastro, "TELEFONE", "11987654321");
        escolher(cadastro, "ESTADO", "São Paulo");
        escolher(cadastro, "CIDADE", "Campinas");
        paginas.setCurrentItem(1);
        escolher(cadastro, "PRODUTO", "INTERNET");
        escolher(cadastro, "PLANO", "INTERNET 600 MEGA");
        digitar(cadastro, "VALOR MENSAL", "12990");
    }

    private static void salvar(NegociacaoCadastroActivity cadastro) {
        // Clears earlier toasts so a wait after saving sees only the toast from this save.
        ShadowToast.reset();
        cadastro.onOptionsItemSelected(new RoboMenuItem(R.id.menu_formulario_salvar));
    }

    /** The backend refuses negotiations on the seller's form until aceitarFormulario. */
    private JsonElement recusarFormulario() {
        synchronized (backend.getDados()) {
            // Removing index 0 makes the backend refuse the seller's negotiation; the removed
            // element is returned so it can be put back.
            return backend.getDados().versaoPacote.getAsJsonArray("negociacao_formularios").remove(0);
        }
    }

    private void aceitarFormulario(JsonElement formulario) {
        synchronized (backend.getDados()) {
            backend.getDados().versaoPacote.getAsJsonArray("negociacao_formularios").add(formulario);
        }
    }

    private JsonObject noBackend(String nome) {
        JsonObject[] achada = new JsonObject[1];
        esperar("negociação " + nome + " no backend", () -> {
            // Locked because the backend changes this list from its own thread.
            synchronized (backend.getDados()) {
                for (JsonObject negociacao : backend.getDados().negociacoes) {
                    // The whole list is scanned, so with repeated names the last match wins.
                    if (nome.equals(negociacao.get("nome").getAsString())) achada[0] = negociacao;
                }
            }
            return achada[0] != null;
        });
        return achada[0];
    }

    private static Set<String> valores(JsonObject negociacao, String lista, String campo) {
        Set<String> valores = new HashSet<>();
        for (JsonElement valor : negociacao.getAsJsonArray(lista)) {
            // The field id is added in its JSON form, which prints a number's digits, and the
            // value by getAsString.
            valores.add(valor.getAsJsonObject().get("negociacao_formulario_campo_id") + "=" + valor.getAsJsonObject().get(campo).getAsString());
        }
        return valores;
    }

    private static <T> T naBase(Callable<T> consulta) throws Exception {
        // Runs the query on a worker thread and blocks for its result, because Room refuses the
        // main thread.
        return Executors.newSingleThreadExecutor().submit(consulta).get();
    }

    private static String situacao(RecyclerView linhas) {
        return linhas.getChildCount() == 1 ? texto(linhas.getChildAt(0), R.id.value_status) : null;
    }

    private static String erro(Activity activity, String descricao) {
        CharSequence erro = ((EditText) campo(activity, descricao).findViewById(R.id.input_valor)).getError();
        return erro == null ? null : erro.toString();
    }

    private static String texto(View raiz, int id) {
        return ((TextView) raiz.findViewById(id)).getText().toString();
    }

    /** The form row whose label is the field's description. */
    private static View campo(Activity activity, String descricao) {
        esperar("campo " + descricao, () -> rotulo(activity.getWindow().getDecorView(), descricao) != null);
        // The label sits two levels below the row, so the second parent is the whole row holding
        // input_valor.
        return (View) rotulo(activity.getWindow().getDecorView(), descricao).getParent().getParent();
    }

    private static View rotulo(View view, String descricao) {
        View achado = comTexto(view, descricao);
        // comTexto returns the first view with the text in depth-first order; if that view is not
        // a label, the result is null and the wait keeps trying.
        return achado != null && achado.getId() == R.id.label_descricao ? achado : null;
    }

    private static View comTexto(View view, String texto) {
        // contentEquals compares characters, so styled text in the view still matches.
        if (view instanceof TextView && texto.contentEquals(((TextView) view).getText())) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View achado = comTexto(((ViewGroup) view).getChildAt(i), texto);
            if (achado != null) return achado;
        }
        return null;
    }

    /** The list row (the RecyclerView's child) that shows the text. */
    private static View linhaCom(View raiz, String texto) {
        View linha = raiz == null ? null : comTexto(raiz, texto);
        while (linha != null && !(linha.getParent() instanceof RecyclerView)) linha = (View) linha.getParent();
        return linha;
    }

    private static void digitar(Activity activity, String descricao, String texto) {
        ((EditText) campo(activity, descricao).findViewById(R.id.input_valor)).setText(texto);
    }

    private static void escolher(Activity activity, String descricao, String item) {
        // Tapping the input opens the item list in the side menu; the pick is confirmed with its
        // OK button.
        campo(activity, descricao).findViewById(R.id.input_valor).performClick();
        View menuLateral = activity.findViewById(R.id.layout_conteudo);
        esperar("itens de " + descricao, () -> linhaCom(menuLateral, item) != null);
        linhaCom(menuLateral, item).performClick();
        menuLateral.findViewById(R.id.botao_ok).performClick();
    }

    /** Opens a new image of the file field shown in the side menu and picks the source. */
    private static ShadowActivity.IntentForResult pedirImagem(NegociacaoCadastroActivity cadastro, String fonte) {
        View menuLateral = cadastro.findViewById(R.id.layout_conteudo);
        esperar("botão de arquivo", () -> menuLateral.findViewById(R.id.floating_action_button) != null
                && menuLateral.findViewById(R.id.floating_action_button).getVisibility() == View.VISIBLE);
        menuLateral.findViewById(R.id.floating_action_button).performClick();
        esperar("miniatura", () -> menuLateral.findViewById(R.id.thumbnail_arquivo) != null);
        menuLateral.findViewById(R.id.thumbnail_arquivo).performClick();
        // The tag is the sheet class's toString form, including its "class " prefix.
        String opcoes = "class br.com.nx.mobile.library.ui.component.SimpleBottomSheetFragment";
        esperar("fontes de imagem", () -> linhaCom(vista(cadastro, opcoes), fonte) != null);
        linhaCom(vista(cadastro, opcoes), fonte).performClick();
        return Shadows.shadowOf(cadastro).getNextStartedActivityForResult();
    }

    /** Picks the file type once the image is written, saves it and waits for the field's list. */
    private static void guardarImagem(NegociacaoCadastroActivity cadastro, int tipo, int total) {
        View menuLateral = cadastro.findViewById(R.id.layout_conteudo);
        // The thumbnail keeps a color filter until the image is written, so a null filter means
        // the file is ready.
        esperar("imagem gravada", () -> ((ImageView) menuLateral.findViewById(R.id.thumbnail_arquivo)).getColorFilter() == null);
        ((Spinner) menuLateral.findViewById(R.id.spinner_tipo_arquivo)).setSelection(tipo);
        menuLateral.findViewById(R.id.botao_salvar).performClick();
        esperar("arquivos do campo", () -> menuLateral.findViewById(R.id.recycler_view) != null
                && ((RecyclerView) menuLateral.findViewById(R.id.recycler_view)).getChildCount() == total);
    }

    /** Back, once the side menu has slid open (a second passes and a frame is drawn), closes it. */
    private static void fecharMenuLateral(NegociacaoCadastroActivity cadastro) {
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        desenhar(cadastro);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        cadastro.onBackPressed();
        esperar("menu lateral fechado", () -> cadastro.findViewById(R.id.layout_conteudo).findViewById(R.id.recycler_view) == null);
    }

    private static View vista(Activity activity, String tag) {
        // Null when no fragment has the tag or its view is not created yet; callers poll until it
        // exists.
        Fragment fragmento = ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag(tag);
        return fragmento == null ? null : fragmento.getView();
    }

    /** Picks an entry of a SelectDialog of the seller dialog through its search list. */
    private static void selecionar(NegociacaoCadastroActivity cadastro, int id, String rotulo) {
        vista(cadastro, "GestorAtribuicaoNegociacaoDialogFragment").findViewById(id).performClick();
        esperar("lista de " + rotulo, () -> cadastro.getSupportFragmentManager().findFragmentByTag("EditTextDialog") != null);
        // The search list lives in the dialog of the fragment tagged EditTextDialog, not in the
        // assignment dialog.
        ListView itens = ((DialogFragment) cadastro.getSupportFragmentManager().findFragmentByTag("EditTextDialog")).getDialog().findViewById(R.id.listItems);
        esperar("opção " + rotulo, () -> comTexto(itens, rotulo) != null);
        for (int i = 0; i < itens.getChildCount(); i++) {
            // Clicks every child showing the label, passing its position both as position and as
            // id.
            if (comTexto(itens.getChildAt(i), rotulo) != null) itens.performItemClick(itens.getChildAt(i), i, i);
        }
    }

    private static Bitmap desenhar(Activity activity) {
        View tela = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, and draw renders the whole window into
        // it.
        Bitmap imagem = Bitmap.createBitmap(tela.getWidth(), tela.getHeight(), Bitmap.Config.ARGB_8888);
        tela.draw(new Canvas(imagem));
        return imagem;
    }
}
