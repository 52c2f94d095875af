/*
 * Offers camera capture to MediaDelegate. createIntent checks that some app can handle an image
 * capture, creates a new image file and its URI, and tells the camera to write there. The file and
 * URI stay in fields until onActivityResult, which passes them to the CameraCallback on success or
 * deletes the file on cancel. MediaDelegate.Builder adds this adapter only when UtilArquivo
 * reports that the device supports a camera.
 */
package beltatia.com.br.salescall.servico;

import static android.app.Activity.RESULT_CANCELED;
import static android.app.Activity.RESULT_OK;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;

import br.com.nx.mobile.library.model.dto.SimpleBottomSheetOption;
import br.com.nx.mobile.library.model.enums.EPermissaoMobile;
import br.com.nx.mobile.library.util.UtilArquivo;

import java.io.File;

import beltatia.com.br.salescall.R;
import beltatia.com.br.salescall.exception.MediaException;
import beltatia.com.br.salescall.util.Constantes;

public class CameraAdapter implements MediaDelegate.Adapter {
	
    @StringRes private static final int LABEL = R.string.label_camera;
    @DrawableRes private static final int ICON = R.drawable.ic_local_see_white_48dp;
	
	private static final int REQUEST_CODE = Constantes.REQUEST_CODES.CAMERA;
	
	private final CameraCallback mCallback;
	
	/**
	 * Both fields are set by each createIntent call and read by onActivityResult; calling
	 * createIntent again before the result arrives replaces them.
	 */
	private File file;
	private Uri uri;
	
	public CameraAdapter(CameraCallback callback) {
		mCallback = callback;
	}

	@Override
	public SimpleBottomSheetOption getOption() {
		return new SimpleBottomSheetOption(REQUEST_CODE, LABEL, ICON);
	}

	@Override
	public Intent createIntent(Context context) throws MediaException {
		try {
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

			// This check runs first, so no file is created when no app can take the picture.
			validarIntentCamera(context, intent);
			
			// setFlags replaces any flags already on the intent; this flag lets the camera app
			// write to the URI given as EXTRA_OUTPUT.
			intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
			
			file = UtilArquivo.novoArquivoImagem(context);
			
			uri = UtilArquivo.getUriFromFile(context, file);
			
			intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);

			return intent;
		} catch (Exception e) {
			throw new MediaException(e.getMessage(), e);
		}
	}
	
	private void validarIntentCamera(Context context, Intent intent) throws MediaException {
		if (null == intent.resolveActivity(context.getPackageManager())) {
			throw new MediaException("Nã existe uma activity para lidar com a câmera");
		}
	}

	@Override
	public void onActivityResult(int resultCode, Intent data) throws MediaException {
		switch (resultCode) {
		case RESULT_OK:
			// The picture is in the file the camera wrote to, so the returned data intent is not
			// read.
			mCallback.tratarImagemCamera(file, uri);
			break;
		case RESULT_CANCELED:
			// On cancel the file made before launch is removed; result codes other than OK and
			// CANCELED leave it in place.
			if (null != file) {
				file.delete();
			}
			break;
		}
	}

	@Override
	public String[] getRequiredPermission() {
		return new String[] {
				EPermissaoMobile.CAMERA.getPermissao(),
				EPermissaoMobile.WRITE_EXTERNAL_STORAGE.getPermissao(),
				EPermissaoMobile.READ_EXTERNAL_STORAGE.getPermissao()
		};
	}

	@Override
	public int getRequestCode() {
		return REQUEST_CODE;
	}
	
	public interface CameraCallback {
		/**
		 * @param arquivo Arquivo responsavel pela Imagem
		 * @param uri Uri do arquivo para realizar leitura e não ocupar memória 
		 */
		void tratarImagemCamera(File arquivo, Uri uri);
	}
	
}
