/*
 * Base request body for the mobile API. Each subclass constructor passes its resource code here,
 * and this constructor fills the identity fields that every request shares: agent, user, push
 * token from the app preferences, and the device id. Gson writes fields under their
 * @SerializedName keys. The resource code is transient, so it stays out of the body and is read
 * only through getMobileRecursoCodigo.
 */
package beltatia.com.br.salescall.modelo.envio;

import android.content.Context;

import br.com.nx.mobile.library.model.enums.ETabulacaoOrigem;
import br.com.nx.mobile.library.util.AppPreferences;
import br.com.nx.mobile.library.util.UtilActivity;

import com.google.gson.annotations.SerializedName;

import beltatia.com.br.salescall.modelo.enums.EMobileRecursoCodigo;

@SuppressWarnings("serial")
public abstract class MobileEnvio {
    /**
     * Starts as ANDROID and has no setter, so every payload reports this origin.
     */
    @SerializedName("origem")
    private ETabulacaoOrigem origem = ETabulacaoOrigem.ANDROID;

    @SerializedName("id_agente_autorizado")
    private Integer idAgenteAutorizado;

    @SerializedName("id_usuario")
    private Integer idUsuario;

    @SerializedName("token_push_notification")
    private String tokenPushNotification;

    public Integer getIdAgenteAutorizado() {
        return idAgenteAutorizado;
    }

    public Integer getIdUsuario() {
        return idUsuario;
    }

    public String getImei() {
        return imei;
    }

    public String getTokenPushNotification() {
        return tokenPushNotification;
    }

    public void setTokenPushNotification(String tokenPushNotification) {
        this.tokenPushNotification = tokenPushNotification;
    }

    @SerializedName("imei")
    private String imei;

    private transient EMobileRecursoCodigo mobileRecursoCodigo;

    /**
     * The stored values are read once, here, so a payload carries what the preferences held when
     * it was built, not when it is sent.
     */
    public MobileEnvio(Context context, EMobileRecursoCodigo mobileRecursoCodigo) {
        idAgenteAutorizado = AppPreferences.get(context).getInt(AppPreferences.DefautKey.ID_AGENTE_AUTORIZADO);
        idUsuario = AppPreferences.get(context).getInt(AppPreferences.DefautKey.ID_USUARIO);
        tokenPushNotification = AppPreferences.get(context).getString(AppPreferences.DefautKey.TOKEN_PUSH_NOTIFICATION);
        imei = UtilActivity.getImei(context);
        this.mobileRecursoCodigo = mobileRecursoCodigo;
    }

    public ETabulacaoOrigem getOrigem() {
        return origem;
    }

    public EMobileRecursoCodigo getMobileRecursoCodigo() {
        return mobileRecursoCodigo;
    }


}
