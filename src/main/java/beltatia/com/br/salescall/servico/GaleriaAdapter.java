/*
 * Offers picking an image from the device gallery. createIntent builds an ACTION_PICK intent over
 * external image media, and on RESULT_OK the URI of the picked item goes to the GaleriaCallback.
 */
package beltatia.com.br.salescall.servico;

import static android.app.Activity.RESULT_OK;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;

import br.com.nx.mobile.library.model.dto.SimpleBottomSheetOption;
import br.com.nx.mobile.library.model.enums.EPermissaoMobile;

import beltatia.com.br.salescall.R;
import beltatia.com.br.salescall.exception.MediaException;
import beltatia.com.br.salescall.util.Constantes;

public class GaleriaAdapter implements MediaDelegate.Adapter {
	
    @StringRes private static final int LABEL = R.string.label_galeria;
    @DrawableRes private static final int ICON = R.drawable.ic_exit_to_app_white_48dp;
	
	private static final int REQUEST_CODE = Constantes.REQUEST_CODES.GALERIA;
	
	private final GaleriaCallback mCallback;
	
	public GaleriaAdapter(GaleriaCallback callback) {
		mCallback = callback;
	}

	@Override
	public SimpleBottomSheetOption getOption() {
		return new SimpleBottomSheetOption(REQUEST_CODE, LABEL, ICON);
	}

	@Override
	public Intent createIntent(Context context) throws MediaException {
		Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		intent.setType("image/*");
		return intent;
	}

	@Override
	public void onActivityResult(int resultCode, Intent data) throws MediaException {
		if (RESULT_OK == resultCode) {
			// Only the returned content URI is passed on; the image itself is not loaded here, and
			// a cancel calls nothing.
			mCallback.tratarImagemGaleria(data.getData());
		}
	}

	@Override
	public String[] getRequiredPermission() {
		// MediaDelegate passes these permissions to UtilPermissao.validarPermissoes along with
		// this adapter's request code. When every one is granted, onRequestPermissionsResult uses
		// that code to start the picker again.
		return new String[] {
				EPermissaoMobile.READ_EXTERNAL_STORAGE.getPermissao(),
				EPermissaoMobile.WRITE_EXTERNAL_STORAGE.getPermissao()
		};
	}

	@Override
	public int getRequestCode() {
		return REQUEST_CODE;
	}
	
	public interface GaleriaCallback {
		/**
		 * @param uri Uri do arquivo para realizar leitura e não ocupar memória 
		 */
		void tratarImagemGaleria(Uri uri);
	}
	
}
