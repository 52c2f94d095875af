/*
 * Catalogue of Android runtime permissions. Each constant holds the full permission string, the
 * permission group it belongs to, and a string resource for a user-facing group label. Permissions
 * in one group share the same group string and label resource, so several requests can be shown as
 * one explanation per group; for example, READ_SMS and SEND_SMS both use permissao_grupo_sms.
 * Permissivel implementations return lists of these constants.
 */
package br.com.nx.mobile.library.model.enums;

import android.support.annotation.StringRes;

import br.com.nx.mobile.library.R;

public enum EPermissaoMobile {

    //CALENDAR
    READ_CALENDAR("android.permission.READ_CALENDAR", "android.permission-group.CALENDAR", R.string.permissao_grupo_calendar),
    /**
     * Shares the CALENDAR group and label with READ_CALENDAR.
     */
    WRITE_CALENDAR("android.permission.WRITE_CALENDAR", "android.permission-group.CALENDAR", R.string.permissao_grupo_calendar),

    //CAMERA
    CAMERA("android.permission.CAMERA", "android.permission-group.CAMERA", R.string.permissao_grupo_camera),

    //CONTACTS
    READ_CONTACTS("android.permission.READ_CONTACTS", "android.permission-group.CONTACTS", R.string.permissao_grupo_contacts),
    WRITE_CONTACTS("android.permission.WRITE_CONTACTS", "android.permission-group.CONTACTS", R.string.permissao_grupo_contacts),
    /**
     * GET_ACCOUNTS sits in the CONTACTS group alongside the read and write contact permissions.
     */
    GET_ACCOUNTS("android.permission.GET_ACCOUNTS", "android.permission-group.CONTACTS", R.string.permissao_grupo_contacts),

    //LOCATION
    ACCESS_COARSE_LOCATION("android.permission.ACCESS_COARSE_LOCATION", "android.permission-group.LOCATION", R.string.permissao_grupo_location),
    /**
     * Coarse and fine location share the LOCATION group and label.
     */
    ACCESS_FINE_LOCATION("android.permission.ACCESS_FINE_LOCATION", "android.permission-group.LOCATION", R.string.permissao_grupo_location),

    //MICROPHONE
    RECORD_AUDIO("android.permission.RECORD_AUDIO", "android.permission-group.MICROPHONE", R.string.permissao_grupo_microphone),

    //PHONE
    READ_PHONE_STATE("android.permission.READ_PHONE_STATE", "android.permission-group.PHONE", R.string.permissao_grupo_phone),
    READ_PHONE_NUMBERS("android.permission.READ_PHONE_NUMBERS", "android.permission-group.PHONE", R.string.permissao_grupo_phone),
    CALL_PHONE("android.permission.CALL_PHONE", "android.permission-group.PHONE", R.string.permissao_grupo_phone),
    /**
     * The only entry whose permission string doesn't start with the android.permission prefix,
     * though its group is still the PHONE group.
     */
    ADD_VOICEMAIL("com.android.voicemail.permission.ADD_VOICEMAIL", "android.permission-group.PHONE", R.string.permissao_grupo_phone),
    READ_CALL_LOG("android.permission.READ_CALL_LOG", "android.permission-group.PHONE", R.string.permissao_grupo_phone),
    USE_SIP("android.permission.USE_SIP", "android.permission-group.PHONE", R.string.permissao_grupo_phone),
    WRITE_CALL_LOG("android.permission.WRITE_CALL_LOG", "android.permission-group.PHONE", R.string.permissao_grupo_phone),
    /**
     * Last of the eight entries that share the PHONE group and label.
     */
    PROCESS_OUTGOING_CALLS("android.permission.PROCESS_OUTGOING_CALLS", "android.permission-group.PHONE", R.string.permissao_grupo_phone),

    //SENSORS
    BODY_SENSORS("android.permission.BODY_SENSORS", "android.permission-group.SENSORS", R.string.permissao_grupo_sensors),

    //SMS
    SEND_SMS("android.permission.SEND_SMS", "android.permission-group.SMS", R.string.permissao_grupo_sms),
    RECEIVE_SMS("android.permission.RECEIVE_SMS", "android.permission-group.SMS", R.string.permissao_grupo_sms),
    READ_SMS("android.permission.READ_SMS", "android.permission-group.SMS", R.string.permissao_grupo_sms),
    RECEIVE_WAP_PUSH("android.permission.RECEIVE_WAP_PUSH", "android.permission-group.SMS", R.string.permissao_grupo_sms),
    /**
     * Last of the five entries in the SMS group.
     */
    RECEIVE_MMS("android.permission.RECEIVE_MMS", "android.permission-group.SMS", R.string.permissao_grupo_sms),

    //STORAGE
    READ_EXTERNAL_STORAGE("android.permission.READ_EXTERNAL_STORAGE", "android.permission-group.STORAGE", R.string.permissao_grupo_storage),
    /**
     * Read and write external storage share the STORAGE group and label.
     */
    WRITE_EXTERNAL_STORAGE("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission-group.STORAGE", R.string.permissao_grupo_storage);

    /**
     * Full permission name in the form Android's permission APIs use, for example
     * android.permission.CAMERA.
     */
    private final String permissao;
    /**
     * Group name shared by several constants, for example all eight PHONE entries.
     */
    private final String grupo;
    /**
     * Holds a string resource id, not text, and every entry of one group has the same id.
     */
    @StringRes
    private final int grupoLabel;

    public String getPermissao() {
        return permissao;
    }

    public String getGrupo() {
        return grupo;
    }

    /**
     * Returns the resource id, which needs a Context to be resolved to display text.
     */
    @StringRes
    public int getGrupoLabel() {
        return grupoLabel;
    }

    EPermissaoMobile(String permissao, String grupo, int grupoLabel) {
        this.permissao = permissao;
        this.grupo = grupo;
        this.grupoLabel = grupoLabel;
    }

}
