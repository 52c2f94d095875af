/*
 * Adds a signature option to MediaDelegate by opening AssinaturaActivity. When that activity
 * returns RESULT_OK, the adapter reads the signature string from the result extras, turns it into
 * a Bitmap with UtilArquivo, and passes both to the AssinaturaCallback. MediaDelegate stores this
 * adapter in a map keyed by getRequestCode and later dispatches results by that key, so the code
 * must differ from the other adapters' codes.
 */
package beltatia.com.br.salescall.servico;

import static android.app.Activity.RESULT_OK;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;

import br.com.nx.mobile.library.model.dto.SimpleBottomSheetOption;
import br.com.nx.mobile.library.util.UtilArquivo;

import java.io.UnsupportedEncodingException;

import beltatia.com.br.salescall.R;
import beltatia.com.br.salescall.activity.AssinaturaActivity;
import beltatia.com.br.salescall.exception.MediaException;
import beltatia.com.br.salescall.util.Constantes;

public class AssinaturaAdapter implements MediaDelegate.Adapter {
	
    @StringRes private static final int LABEL = R.string.label_extensao_assinatura;
    @DrawableRes private static final int ICON = R.drawable.ic_signature_color_white_48dp;
	
	private static final int REQUEST_CODE = Constantes.REQUEST_CODES.ASSINATURA;
	
	private final AssinaturaCallback mCallback;
	
	public AssinaturaAdapter(AssinaturaCallback callback) {
		mCallback = callback;
	}

	@Override
	public SimpleBottomSheetOption getOption() {
		return new SimpleBottomSheetOption(REQUEST_CODE, LABEL, ICON);
	}

	@Override
	public Intent createIntent(Context context) throws MediaException {
        return new Intent(context.getApplicationContext(), AssinaturaActivity.class);
	}

	@Override
	public void onActivityResult(int resultCode, Intent data) throws MediaException {
		// Any other result code, such as a cancel, is ignored and the callback is not called.
		if (RESULT_OK == resultCode) {
			try {
				String assinatura = data.getStringExtra(AssinaturaActivity.ASSINATURA_EXTRAS);
				mCallback.tratarImagemAssinatura(assinatura, UtilArquivo.deserializarImagem(assinatura));
			} catch (UnsupportedEncodingException e) {
				throw new MediaException(e.getMessage(), e);
			}
		}
	}

	@Override
	public String[] getRequiredPermission() {
		// Returns an empty list because opening the signature screen needs no runtime permission.
		return new String[] {};
	}

	@Override
	public int getRequestCode() {
		return REQUEST_CODE;
	}

	
	public interface AssinaturaCallback {
		/**
		 * @param assinatura Assinatura em base64String
		 * @param imagem Imagem gerada a partir do base64String
		 */
		void tratarImagemAssinatura(String assinatura, Bitmap imagem);
	}
	
}
