/*
 * Static helpers for activities and views: parsing text to BigDecimal, toasts, the soft keyboard,
 * a connectivity check, notifications, a device identifier, dialogs and progress overlays,
 * RecyclerView and ViewPager tweaks, HTML text, bundles and filling TextViews. Every notification
 * builder here and the channel registration use one channel id derived from the package name. The
 * posting helpers notify and makeNotification register that channel before they post, so on
 * Android O and later the channel exists when the notification is sent. makeNotification reads two
 * boolean flags from AppPreferences to decide whether to vibrate and play a sound. Many
 * device-facing helpers catch exceptions and log them under the tag ERRO, and the notify and
 * cancel helpers also show a short toast.
 */
package br.com.nx.mobile.library.util;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.provider.Settings;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.constraint.Group;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import br.com.nx.mobile.library.R;
import br.com.nx.mobile.library.exception.ConversaoException;
import br.com.nx.mobile.library.util.mascaras.UtilMask;

import java.math.BigDecimal;
import java.util.Calendar;

/**
 * Final, with a private constructor, so it is used only through its static methods.
 */
public final class UtilActivity {

    private UtilActivity() {
        //constructor padrão
    }

    /**
     * Strips every comma before parsing, so "1,234.50" yields 1234.50. Returns null for text that
     * UtilString.isNotEmpty rejects, and also when parsing fails; the error is logged, not thrown.
     */
    public static BigDecimal stringToBigDecimal(String texto) {
        BigDecimal bigDecimal = null;
        if (UtilString.isNotEmpty(texto)) {
            try {
                String numeroSemVirgula = texto.replaceAll(",", "");
                bigDecimal = new BigDecimal(numeroSemVirgula);
            } catch (NumberFormatException e) {
                Log.e("ERRO", e.getMessage(), e);
            }
        }
        return bigDecimal;
    }

    /**
     * Same comma stripping as stringToBigDecimal, but a malformed number is rethrown as
     * ConversaoException wrapping the NumberFormatException. Text rejected by
     * UtilString.isNotEmpty still gives null rather than an exception.
     */
    public static BigDecimal toBigDecimalThrowable(final String numero) throws ConversaoException {
        BigDecimal bigDecimal = null;
        if (UtilString.isNotEmpty(numero)) {
            try {
                final String numeroSemVirgula = numero.replaceAll(",", "");
                bigDecimal = new BigDecimal(numeroSemVirgula);
            } catch (final NumberFormatException nfe) {
                Log.e("ERRO", nfe.getMessage(), nfe);
                throw new ConversaoException(nfe.getMessage(), nfe);
            }
        }
        return bigDecimal;
    }

    public static String bigDecimalToString(final BigDecimal bigDecimal) {
        return (bigDecimal != null ? bigDecimal.toString() : null);
    }

    /**
     * A null view counts as empty; otherwise the displayed text is judged by UtilString.isEmpty.
     */
    public static boolean isEmpty(final TextView textView) {
        return (textView == null || UtilString.isEmpty(textView.getText().toString()));
    }

    public static boolean isNotEmpty(final TextView textView) {
        return (!isEmpty(textView));
    }

    public static void makeShortToast(final Context context, final String mensagem) {
        Toast.makeText(context, mensagem, Toast.LENGTH_SHORT).show();
    }

    public static void makeShortToast(final Context context, final @StringRes int idMensagem) {
        Toast.makeText(context, idMensagem, Toast.LENGTH_SHORT).show();
    }

    public static void makeLongToast(final Context context, final String mensagem) {
        Toast.makeText(context, mensagem, Toast.LENGTH_LONG).show();
    }

    public static void makeLongToast(final Context context, final @StringRes int idMensagem) {
        Toast.makeText(context, idMensagem, Toast.LENGTH_LONG).show();
    }

    public static String getCopyright(final String appName) {
        return "\u00a9 " + Calendar.getInstance().get(Calendar.YEAR) + " Acme Software " + appName;
    }

    /**
     * Acts only when some view in the activity holds focus, because its window token is needed to
     * close the keyboard. Any failure is logged and swallowed.
     */
    public static void ocultarTeclado(final Activity activity) {
        try {
            View view = activity.getCurrentFocus();
            if (view != null) {
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
            }
        } catch (Exception ex) {
            Log.e("ERRO", "", ex);
        }
    }

    /**
     * Focus is requested before showSoftInput because the input method attaches to the focused
     * view. Failures are logged, not thrown.
     */
    public static void mostrarTeclado(final View view) {
        try {
            InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            view.requestFocus();
            imm.showSoftInput(view, 0);
        } catch (Exception ex) {
            Log.e("ERRO", "Erro ao mostrar teclado", ex);
        }
    }

    public static boolean isNotOnline(final Context context) {
        return !isOnline(context);
    }

    /**
     * Looks only at the active network: with no active network, or one that is not yet connected,
     * the result is false.
     */
    public static boolean isOnline(final Context context) {
        //It's recommended to use permission: ACCESS_NETWORK_STATE
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return (networkInfo != null && networkInfo.isConnected());
    }

    /**
     * Returns a builder bound to the shared channel id without registering the channel. On API 26+
     * the channel has to exist, for example through criarNotificationChannel or notify, before the
     * result is posted.
     */
    public static NotificationCompat.Builder getNotificationBuilder(final Context context) {
        return new NotificationCompat.Builder(context, getNotificationChannelId(context));
    }

    /**
     * Registers the channel, then posts the caller-built notification under idNotificacao,
     * replacing any notification already shown with that id. Failures are logged and reported with
     * a short toast.
     */
    public static void notify(final Context context, final @StringRes int idNomeCanal, final @StringRes int idDescricaoCanal, final int idNotificacao, final Notification notify) {
        try {
            criarNotificationChannel(context, idNomeCanal, idDescricaoCanal);
            NotificationManagerCompat compat = NotificationManagerCompat.from(context);
            compat.notify(idNotificacao, notify);
        } catch (Exception e) {
            Log.e("ERRO", e.getMessage(), e);
            makeShortToast(context, context.getString(R.string.msg_erro_criar_notificacao));
        }
    }

    /**
     * One channel per app. For example, the package com.example.app gives
     * NOTIFI_CHANNEL_com.example.app.
     */
    @NonNull
    public static String getNotificationChannelId(@NonNull final Context context) {
        return "NOTIFI_CHANNEL_".concat(context.getPackageName());
    }

    /**
     * Does anything only on API 26+, where channels exist; older versions skip it. Registering an
     * existing id does not add a second channel, so calling this before each notification can be
     * repeated. Importance is fixed at HIGH.
     */
    public static void criarNotificationChannel(final Context context, final @StringRes int idNomeCanal, final @StringRes int idDescricaoCanal) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                final CharSequence name = context.getString(idNomeCanal);
                final String description = context.getString(idDescricaoCanal);
                final int importance = NotificationManager.IMPORTANCE_HIGH;
                final NotificationChannel channel = new NotificationChannel(getNotificationChannelId(context), name, importance);
                channel.setDescription(description);
                // Register the channel with the system
                NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
                notificationManager.createNotificationChannel(channel);
            }
        } catch (Exception e) {
            Log.e("ERRO", e.getMessage(), e);
        }
    }

    public static void makeNotification(final Context context, final @StringRes int idNomeCanal, final @StringRes int idDescricaoCanal,
                                        final Integer id, final @DrawableRes int idIcone, final String contentTitle,
                                        final String contentText, final String message, final Intent intent, final Boolean isUndelete) {
        // Untagged variant: passes a null tag, so the notification is identified by id alone.
        makeNotification(context, idNomeCanal, idDescricaoCanal, null, id, idIcone, contentTitle, contentText, message, intent, isUndelete);
    }

    public static void makeNotification(final Context context, final @StringRes int idNomeCanal, final @StringRes int idDescricaoCanal,
                                        final String tag, final Integer id, final @DrawableRes int idIcone, final String contentTitle,
                                        final String contentText, final String message, final Intent intent, Boolean isUndelete) {
        // The channel is registered first so the builder's channel id is valid on API 26+.
        // Vibration for one second and the default notification sound then run here, each only
        // when its preference flag is set, before anything is posted.
        criarNotificationChannel(context, idNomeCanal, idDescricaoCanal);
        if (AppPreferences.get(context).getBoolean(AppPreferences.DefautKey.ATIVAR_VIBRAR_NOTIFICACAO)) {
            vibrate(context, 1000L);
        }
        if (AppPreferences.get(context).getBoolean(AppPreferences.DefautKey.ATIVAR_SOM_NOTIFICACAO)) {
            alert(context);
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, getNotificationChannelId(context))
                .setSmallIcon(idIcone)
                .setContentTitle(contentTitle)
                .setContentText(contentText)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(contentText))
                .setTicker(message)
                .setAutoCancel(true);
        final NotificationManagerCompat compat = NotificationManagerCompat.from(context);
        // The notification id doubles as the PendingIntent request code, so distinct ids get
        // distinct PendingIntents. FLAG_UPDATE_CURRENT refreshes the extras when the same id is
        // reused.
        if (intent != null) {
            // Keeps the launched activity out of the back stack once the user leaves it.
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            final PendingIntent pendingIntent = PendingIntent.getActivity(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            builder.setContentIntent(pendingIntent);
        }
        // An ongoing notification cannot be swiped away, and turning auto-cancel off keeps it
        // after a tap. isUndelete is unboxed here, so it must be non-null.
        if (isUndelete) {
            builder.setOngoing(true);
            builder.setAutoCancel(false);
        }
        Notification build = builder.build();
        // With a tag, the pair (tag, id) is the identity, so the same id under different tags
        // gives separate notifications.
        if (tag != null) {
            compat.notify(tag, id, build);
        } else {
            compat.notify(id, build);
        }
    }

    /**
     * Builds but does not post a persistent notification for background work. The title is the
     * channel name and the text comes from idDescricao. setOnlyAlertOnce keeps later updates under
     * the same id silent while it is showing.
     */
    public static Notification criarNotificacaoServicosBackground(final Context context, final @StringRes int idNomeCanal,
                                                                  final @StringRes int idDescricaoCanal, final @StringRes int idDescricao,
                                                                  final @DrawableRes int idIconeNotificacao, final @DrawableRes int idIcone) {
        criarNotificationChannel(context, idNomeCanal, idDescricaoCanal);
        NotificationCompat.Builder notificacao = new NotificationCompat.Builder(context, getNotificationChannelId(context));
        notificacao
                .setContentTitle(context.getString(idNomeCanal))
                .setContentText(context.getText(idDescricao))
                .setStyle(new NotificationCompat.BigTextStyle().bigText(context.getText(idDescricao)))
                .setSmallIcon(idIconeNotificacao)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), idIcone))
                .setAutoCancel(false)
                .setOngoing(true)
                .setOnlyAlertOnce(true);
        return notificacao.build();
    }

    /**
     * Cancels only the untagged notification with this id; notifications posted with a tag are not
     * matched. Failures are logged and shown as a toast.
     */
    public static void cancelNotification(final Context context, final Integer id) {
        try {
            NotificationManagerCompat compat = NotificationManagerCompat.from(context);
            compat.cancel(id);
        } catch (Exception e) {
            Log.e("ERRO", e.getMessage(), e);
            makeShortToast(context, context.getString(R.string.msg_erro_remover_notificacoes));
        }
    }

    public static void cancellAllNotifications(final Context context) {
        try {
            NotificationManagerCompat compat = NotificationManagerCompat.from(context);
            compat.cancelAll();
        } catch (Exception e) {
            Log.e("ERRO", e.getMessage(), e);
            makeShortToast(context, context.getString(R.string.msg_erro_remover_notificacoes));
        }
    }

    /**
     * Any failure, including a missing service, is logged rather than thrown.
     */
    public static void vibrate(final Context context, final long milliseconds) {
        //It's recommended to use permission: VIBRATE
        try {
            Vibrator rr = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            rr.vibrate(milliseconds);
        } catch (Exception e) {
            Log.e("ERRO", e.getMessage(), e);
        }
    }

    /**
     * Plays the user's default notification sound once. Nothing is caught here, so errors reach
     * the caller.
     */
    public static void alert(final Context context) {
        Uri notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        Ringtone r = RingtoneManager.getRingtone(context, notification);
        r.play();
    }

    /**
     * Delegates with force false, so the real identifier is tried first.
     */
    @SuppressLint({ "MissingPermission", "HardwareIds" })
    public static String getImei(final Context context) {
        return getImei(context, false);
    }

    /**
     * With force set, returns the default_imei resource directly. Otherwise, when READ_PHONE_STATE
     * is granted, it reads the IMEI on API 26+ or the device id below that, and falls back to
     * ANDROID_ID when that value is empty. A missing permission or any exception also yields
     * default_imei.
     */
    @SuppressLint({ "MissingPermission", "HardwareIds" })
    public static String getImei(final Context context, final boolean force) {
        try {
            if (force) {
                return context.getString(R.string.default_imei);
            } else if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                String imei;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                    imei = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getImei();
                else
                    imei = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
                if (UtilString.isEmpty(imei)) {
                    return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
                } else {
                    return imei;
                }
            }
        } catch (Exception e) {
            Log.e("ERRO", e.getMessage(), e);
        }
        return context.getString(R.string.default_imei);
    }

    /**
     * Non-cancelable, so back presses and outside taps do not close it; only the single button
     * dismisses it.
     */
    public static void makeAlertDialog(final Activity activity, final @StringRes int idTitulo, final @StringRes int idMensagem, final @StringRes int idBotao) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(idTitulo);
        builder.setMessage(idMensagem);
        builder.setCancelable(false);
        builder.setPositiveButton(idBotao, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    public static ProgressDialog mostrarOverlay(final Context context) {
        // Uses a fixed Portuguese processing message.
        return mostrarOverlay(context, "Processando...");
    }

    /**
     * Creates and shows the dialog at once. The caller keeps the returned dialog and passes it to
     * esconderOverlay to close it.
     */
    public static ProgressDialog mostrarOverlay(final Context context, final String mensagem) {
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(mensagem);
        mostrarOverlay(progressDialog);
        return progressDialog;
    }

    /**
     * Indeterminate and non-cancelable, so the user cannot close it; only code can.
     */
    public static void mostrarOverlay(final ProgressDialog progressDialog) {
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    /**
     * Ignores null dialogs and dialogs that are not showing, so calling it twice is harmless.
     */
    public static void esconderOverlay(final ProgressDialog progressDialog) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.cancel();
        }
    }

    /**
     * Hides the button while the list scrolls with a vertical delta and shows it again once
     * scrolling becomes idle.
     */
    public static void addHideFabOnScrollView(final RecyclerView view, final FloatingActionButton floatingActionButton) {
        view.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                if (dy > 0) {
                    //Scrolling down
                    floatingActionButton.hide();
                } else if (dy < 0 && floatingActionButton.isShown()) {
                    //Scrolling up
                    floatingActionButton.hide();
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView rv, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    floatingActionButton.show();
                }
                super.onScrollStateChanged(rv, newState);
            }
        });
    }

    /**
     * Chooses the fromHtml overload by API level: FROM_HTML_MODE_LEGACY on API 24+, and the older
     * single-argument fromHtml below that.
     */
    @SuppressWarnings("deprecation")
    public static Spanned converteHtmlEmString(final String textoHtml) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? Html.fromHtml(textoHtml, Html.FROM_HTML_MODE_LEGACY) : Html.fromHtml(textoHtml);
    }

    public static Spanned converteHtmlEmString(final Context context, final @StringRes int idTextoHtml) {
        return converteHtmlEmString(context.getString(idTextoHtml));
    }

    /**
     * Each createBundle overload returns a new bundle holding one extra under chave.
     */
    public static Bundle createBundle(final String chave, final String valor) {
        Bundle bundle = new Bundle();
        bundle.putString(chave, valor);
        return bundle;
    }

    public static Bundle createBundle(final String chave, final int valor) {
        Bundle bundle = new Bundle();
        bundle.putInt(chave, valor);
        return bundle;
    }

    public static Bundle createBundle(final String chave, final long valor) {
        Bundle bundle = new Bundle();
        bundle.putLong(chave, valor);
        return bundle;
    }

    /**
     * Ignores null and negative positions; any other position scrolls with animation.
     */
    public static void viewPagerScroll(final ViewPager viewPager, final Integer item) {
        if ((item != null) && (item >= 0)) {
            viewPager.setCurrentItem(item, true);
        }
    }

    /**
     * Compares with equals, so distinct Integer objects of the same value match. For example,
     * isIn(3, 1, 3) is true.
     */
    public static boolean isIn(final Integer valor, final Integer... opcoes) {
        return UtilCollection.has(opcoes, new UtilCollection.Predicate<Integer>() {
            @Override
            public boolean test(Integer opcao) {
                return valor.equals(opcao);
            }
        });
    }

    /**
     * Uses shape_separator as the divider drawable.
     */
    public static void addDividerItemDecorator(Context context, RecyclerView recyclerView) {
        addDividerItemDecorator(context, recyclerView, R.drawable.shape_separator);
    }

    public static void addDividerItemDecorator(Context context, RecyclerView recyclerView, @DrawableRes int resId) {
        // The divider separates rows of a vertical list, drawn with the given drawable resource.
        DividerItemDecoration decoration = new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL);
        decoration.setDrawable(ContextCompat.getDrawable(context, resId));
        recyclerView.addItemDecoration(decoration);
    }

    /**
     * Shows the object's toString, or the string resource id when the object is null or setting
     * the text throws. A null editText is left untouched.
     */
    public static void setValue(TextView editText, Object object, @StringRes int id) {
        try {
            if (object == null) {
                editText.setText(id);
            } else {
                editText.setText(object.toString());
            }
        } catch (Exception e) {
            if (editText != null) {
                editText.setText(id);
            }
        }
    }

    /**
     * Same fallback rule as the overload above, but the text comes from formatador; a formatter
     * that throws also falls back to id.
     */
    public static void setValue(TextView editText, Object object, UtilMask.EFormatador formatador, @StringRes int id) {
        try {
            if (object == null) {
                editText.setText(id);
            } else {
                editText.setText(formatador.formatar(object));
            }
        } catch (Exception e) {
            if (editText != null) {
                editText.setText(id);
            }
        }
    }

    /**
     * Posted so it runs after layout, when view.getBottom() holds a measured position. It then
     * scrolls vertically to that coordinate.
     */
    public static void setScrollFieldPosition(final ScrollView scrollView, final View view) {
        scrollView.post(new Runnable() {
            public void run() {
                scrollView.scrollTo(0, view.getBottom());
            }
        });
    }

    /**
     * Does nothing for a null activity or when no view holds focus.
     */
    public static void clearFocus(final Activity activity) {
        if (activity != null && activity.getCurrentFocus() != null) {
            activity.getCurrentFocus().clearFocus();
        }
    }

    /**
     * Gives each view referenced by the constraint Group the same listener, looking every id up
     * from the group's root view.
     */
    public static void setOnClickListener(final Group group, View.OnClickListener clickListener) {
        for (int id : group.getReferencedIds()) {
            group.getRootView().findViewById(id).setOnClickListener(clickListener);
        }
    }

}
