package br.com.nx.mobile.library.util;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.PermissionGroupInfo;
import android.content.pm.PermissionInfo;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.util.Log;

import br.com.nx.mobile.library.R;

import java.util.HashSet;
import java.util.Set;

public class UtilPermissao {

    private static final String TAG = UtilPermissao.class.getName();

    /**
     * Método para validar uma permissão ou lista de permissões que foram previamente informadas ou não no manifesto do aplicativo.
     * O resultado da ação solicitada deve ser tratado no evento {@link Activity#onRequestPermissionsResult(int, String[], int[])}.
     *
     * @param activity    Padrão {@code activity}, geralmente que originou a ação que deu origem a validação.
     * @param requestCode A constante utilizada para representar o resultado.
     * @param permissions Lista de permissões que estão sendo validadas.
     * @return Se o usuário já concedeu ou não a permissão.
     */
    public static boolean validarPermissoes(final Activity activity, final int requestCode, final String... permissions) {
        // Only permissions not yet granted are checked further. True means all were already
        // granted and no request is made.
        final String[] permissoesNegadas = obterPermissoesNegadas(activity, permissions);

        if (permissoesNegadas.length == 0) {
            return true;
        }

        // When any denied permission was requested before and the system no longer offers a
        // rationale for it, a dialog pointing to the app settings is shown and no system request
        // is made. On that path onRequestPermissionsResult is not called.
        if (hasNegadoPermanente(activity, permissoesNegadas)) {
            criarPermissaoDialog(activity, permissoesNegadas);
        } else {
            registrarSolicitacao(activity, permissoesNegadas);
            // Requests the full list given by the caller, including permissions already granted,
            // not just the denied ones.
            ActivityCompat.requestPermissions(activity, permissions, requestCode);
        }

        // False means the result arrives later, if at all, through the request callback or the
        // user's action in settings.
        return false;
    }

    /**
     * Método para validar uma permissão ou lista de permissões que foram previamente informadas ou não no manifesto do aplicativo.
     * O resultado da ação solicitada deve ser tratado no evento {@link Fragment#onRequestPermissionsResult(int, String[], int[])}.
     *
     * @param fragment    Padrão {@code fragment}, geralmente que originou a ação que deu origem a validação.
     * @param requestCode A constante utilizada para representar o resultado.
     * @param permissions Lista de permissões que estão sendo validadas.
     * @return Se o usuário já concedeu ou não a permissão.
     */
    public static boolean validarPermissoes(final Fragment fragment, final int requestCode, final String... permissions) {
        // The fragment must be attached, because getActivity() supplies the context for the checks
        // and the dialog.
        final FragmentActivity activity = fragment.getActivity();
        final String[] permissoesNegadas = obterPermissoesNegadas(activity, permissions);

        if (permissoesNegadas.length == 0) {
            return true;
        }

        if (hasNegadoPermanente(activity, permissoesNegadas)) {
            criarPermissaoDialog(activity, permissoesNegadas).show();
        } else {
            registrarSolicitacao(activity, permissoesNegadas);
            // Requesting through the fragment routes the result to the fragment's
            // onRequestPermissionsResult rather than the activity's.
            fragment.requestPermissions(permissions, requestCode);
        }

        return false;
    }

    /**
     * Método para verificar se alguma permissão foi negada permanente
     *
     * @param activity    Padrão {@code activity}, geralmente que originou a ação que deu origem a validação.
     * @param permissoes Array com as permissões a serem verificadas
     * @return true se em alguma, false para todas
     */
    private static boolean hasNegadoPermanente(final Activity activity, final String... permissoes) {
        // True as soon as one permission matches. The array comes from obterPermissoesNegadas and
        // is never null. The rationale is false both before the first request and after a
        // permanent denial, and true after a denial that may still be asked again, so only a
        // permission already requested and without a rationale counts.
        final SharedPreferences solicitadas = activity.getSharedPreferences(TAG, Context.MODE_PRIVATE);
        return UtilCollection.has(permissoes, new UtilCollection.Predicate<String>() {
            @Override
            public boolean test(String permissao) {
                return solicitadas.getBoolean(permissao, false)
                        && !ActivityCompat.shouldShowRequestPermissionRationale(activity, permissao);
            }
        });
    }

    /**
     * Método para guardar que as permissões foram solicitadas ao usuário
     *
     * @param activity   Padrão {@code activity}, geralmente que originou a ação que deu origem a validação.
     * @param permissoes Array com as permissões solicitadas
     */
    private static void registrarSolicitacao(final Activity activity, final String... permissoes) {
        final SharedPreferences.Editor editor = activity.getSharedPreferences(TAG, Context.MODE_PRIVATE).edit();
        for (final String permissao : permissoes) {
            editor.putBoolean(permissao, true);
        }
        editor.apply();
    }

    /**
     * Método para verificar se a permissão foi negada
     *
     * @param context   Padrão {@code context}, geralmente que originou a ação que deu origem a validação.
     * @param permissao String com o nome da permissão a ser verificada
     * @return true se negada, false se concedida
     */
    private static boolean isPermissaoNegada(final Context context, final String permissao) {
        return PackageManager.PERMISSION_DENIED == ContextCompat.checkSelfPermission(context, permissao);
    }

    /**
     * Método para buscar a informações do grupo de permissão através do Nome da permissão
     * @param packageManager PackageManager
     * @param permissionName Nome da permissão
     * @return {@link PermissionGroupInfo}
     */
    private static PermissionGroupInfo getPermissionGroupInfo(final PackageManager packageManager, final String permissionName) {
        // A permission unknown to the system is logged and yields null, which getPermissionGroup
        // skips.
        try {
            final PermissionInfo permissionInfo = packageManager.getPermissionInfo(permissionName, PackageManager.GET_META_DATA);
            return packageManager.getPermissionGroupInfo(permissionInfo.group, PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(Constantes.LOG_ERRO(TAG), e.getMessage(), e);
            return null;
        }
    }

    /**
     * Método para recuperar uma lista com o label dos grupos das permissões informadas
     * @return {@link Set<String>}
     */
    private static Set<String> getPermissionGroup(Context context, final String... permissions){
        final PackageManager packageManager = context.getApplicationContext().getPackageManager();
        final Set<String> labelPermissaoGrupo = new HashSet<String>();

        // Permissions that share a group yield one label, since the set removes duplicates. Label
        // order is not defined.
        for ( String permission : permissions ) {
            PermissionGroupInfo permissionGroupInfo = getPermissionGroupInfo(packageManager, permission);
            if (permissionGroupInfo != null){
                CharSequence labelCs = permissionGroupInfo.loadLabel(packageManager);
                if (labelCs == null){
                    // Falls back to the raw label when loadLabel gives none.
                    labelCs = permissionGroupInfo.nonLocalizedLabel;
                }
                final String label = labelCs.toString();
                labelPermissaoGrupo.add(label);
            }
        }

        return labelPermissaoGrupo;
    }

    /**
     * Método para apresentar um diálogo a condição do aplicativo há solicitação da permissão e a necessidade de acesso à configuração para validação.
     * @param context Padrão {@code context}, geralmente que originou a ação que deu origem a validação.
     * @param permissoes Lista de permissões que estão sendo validadas.
     * @return {@link AlertDialog} tela a ser apresentada.
     */
    private static AlertDialog criarPermissaoDialog(final Context context, final String... permissoes) {
        // builder.show() both creates and displays the dialog, so the returned instance is already
        // on screen.
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(R.string.title_dialog_requerer_permissao);
        builder.setMessage(getMensagemPermissao(context, permissoes));
        builder.setPositiveButton(R.string.botao_configuracoes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                abrirConfiguracoesAplicativo(context);
                dialog.dismiss();
            }
        });
        builder.setNegativeButton(R.string.botao_cancelar, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        return builder.show();
    }

    /**
     * Método para obter a mensagem a ser apresentada juntamente com uma lista de permissões a ser requerida pelo usuário para obtenção favorável no processo de validação.
     * @param context Padrão {@code context}, geralmente que originou a ação que deu origem a validação.
     * @param permissoes Lista de permissões que estão sendo validadas.
     * @return {@link String}
     */
    private static String getMensagemPermissao(final Context context, final String... permissoes) {
        // The message is the base text, a space, then the group labels joined with ", ". With no
        // resolvable groups it ends in a single space.
        final String mensagemBase = context.getString(R.string.msg_dialog_requerer_permissao);
        final String nomePermissoes = UtilString.join(getPermissionGroup(context, permissoes));

        return mensagemBase + " " + nomePermissoes;
    }

    /**
     * Método para obter somente a lista de permissões que ainda não foram liberadas.
     * @param activity    Padrão {@code activity}, geralmente que originou a ação que deu origem a validação.
     * @param permissoes Lista de permissões que foram previamente informadas ou não no manifesto do aplicativo.
     * @return Lista de permissões não concedidas.
     */
    private static String[] obterPermissoesNegadas(final Activity activity, final String... permissoes) {
        // The set removes repeated permissions. The order of the returned array is not defined.
        final Set<String> permissoesNegadas = new HashSet<>();

        for (final String permissao : permissoes) {
            if (isPermissaoNegada(activity, permissao)) {
                permissoesNegadas.add(permissao);
            }
        }

        return permissoesNegadas.toArray(new String[permissoesNegadas.size()]);
    }

    /**
     * Método para abrir a tela de configuração do aplicativo dentro do disposito.
     * @param context Padrão {@code activity}, geralmente que originou a ação que deu origem a validação.
     */
    private static void abrirConfiguracoesAplicativo(final Context context) {
        // The "package" URI names this app, so the system opens its details screen, where
        // permissions can be changed.
        Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        context.startActivity(intent);
    }
}
