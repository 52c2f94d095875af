/*
 * Files come from novoArquivoImagem and are shared through getUriFromFile. Decoding is done in two
 * passes: the first reads only the image bounds, calcularInSampleSize picks a power-of-two step
 * from them, and the second decodes at that step. reduzir then scales to fit the exact size.
 * salvarImagem with a Uri chains these steps: decode reduced, rotate by EXIF, compress to JPEG,
 * recycle. Failures become ArquivoException or one of its subclasses.
 */
package br.com.nx.mobile.library.util;

import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.util.Base64;

import br.com.nx.mobile.library.exception.ArquivoException;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;

/**
 * Image file helpers: new files for photos, decoding scaled to a size, orientation fix, JPEG
 * saving and Base 64. Sizes of 0 or less mean "no limit".
 */
public final class UtilArquivo {

    private UtilArquivo() {
    }

    public static boolean isFileExists(File file) {
        return file != null && file.exists();
    }

    public static boolean isFileNotExists(File file) {
        return !isFileExists(file);
    }

    /**
     * FEATURE_CAMERA_ANY counts any camera, front, back or external.
     */
    public static boolean isDeviceSupportCamera(Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY);
    }

    /**
     * Creates an empty JPEG file in the app's external Pictures folder, which the FileProvider
     * paths share.
     */
    public static File novoArquivoImagem(Context context) throws ArquivoException {
        File pasta = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // The folder is made only when missing; a null folder, such as when external storage is
        // unavailable, fails the same way.
        if (pasta == null || (!pasta.exists() && !pasta.mkdirs())) {
            throw new ArquivoException.CriacaoArquivoException("Pasta de imagens indisponível.");
        }
        try {
            // createTempFile adds a unique number between prefix and suffix and creates the file
            // empty, so two calls never return the same file.
            return File.createTempFile(Constantes.ARQUIVO.PREFIXO_IMAGEM + UtilData.getNomeArquivo() + "_",
                    Constantes.ARQUIVO.EXTENSAO_IMAGEM, pasta);
        } catch (IOException e) {
            throw new ArquivoException.CriacaoArquivoException("Não foi possível criar o arquivo de imagem.", e);
        }
    }

    /**
     * Only builds a name; no file is created, and unlike novoArquivoImagem no unique part is added
     * beyond getNomeArquivo.
     */
    public static String gerarNomeAssinaturaComExtensao() {
        return Constantes.ARQUIVO.PREFIXO_ASSINATURA + UtilData.getNomeArquivo() + Constantes.ARQUIVO.EXTENSAO_ASSINATURA;
    }

    /**
     * The authority is Constantes.ARQUIVO.getFileProvider: the package name plus ".fileprovider".
     */
    public static Uri getUriFromFile(Context context, File file) {
        // The file must lie in a path declared for this provider, or FileProvider.getUriForFile
        // throws IllegalArgumentException.
        return FileProvider.getUriForFile(context, Constantes.ARQUIVO.getFileProvider(context), file);
    }

    public static String serializarImagem(Context context, File file) throws ArquivoException {
        try (InputStream entrada = abrir(context.getContentResolver(), Uri.fromFile(file))) {
            ByteArrayOutputStream saida = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int lidos;
            while ((lidos = entrada.read(buffer)) != -1) {
                saida.write(buffer, 0, lidos);
            }
            // NO_WRAP gives one line with no line breaks.
            return Base64.encodeToString(saida.toByteArray(), Base64.NO_WRAP);
        } catch (IOException e) {
            throw new ArquivoException.SerializacaoException("Não foi possível serializar a imagem.", e);
        }
    }

    /**
     * Null or empty text gives null.
     */
    public static Bitmap deserializarImagem(String imagemBase64) throws UnsupportedEncodingException {
        if (UtilString.isEmpty(imagemBase64)) {
            return null;
        }
        // DEFAULT decoding accepts text with line breaks; decodeByteArray returns null when the
        // bytes are not an image.
        byte[] bytes = Base64.decode(imagemBase64.getBytes(Constantes.DEFAULT_CHARSET), Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /**
     * Writes the bitmap as JPEG. Without sobrescrever, a non-empty existing file is kept and an
     * exception thrown.
     */
    public static void salvarImagem(File file, Bitmap bitmap, boolean sobrescrever) throws ArquivoException {
        // A missing file and the empty file from novoArquivoImagem both have length 0, so they are
        // written even without sobrescrever.
        if (!sobrescrever && file.length() > 0) {
            throw new ArquivoException.CriacaoArquivoException("O arquivo " + file.getName() + " já existe.");
        }
        try (OutputStream saida = new FileOutputStream(file)) {
            // compress reports failure by returning false, which is turned into the same exception
            // as an IOException.
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, Constantes.ARQUIVO.QUALITY_IMAGE, saida)) {
                throw new ArquivoException.CriacaoArquivoException("Não foi possível gravar a imagem.");
            }
        } catch (IOException e) {
            throw new ArquivoException.CriacaoArquivoException("Não foi possível gravar a imagem.", e);
        }
    }

    /**
     * Copies the image of the Uri into the file: reduced, turned upright and saved as JPEG.
     */
    public static void salvarImagem(Context context, File file, Uri uri, boolean sobrescrever) throws ArquivoException {
        ContentResolver resolver = context.getContentResolver();
        // The image is reduced first, so the rotation works on the smaller bitmap; the EXIF data
        // is read from the Uri again, because a decoded bitmap carries none.
        Bitmap bitmap = corrigirOrientacaoSeNecessario(resolver, redimensionarTamanhoImagem(resolver, uri), uri);
        salvarImagem(file, bitmap, sobrescrever);
        bitmap.recycle();
    }

    /**
     * Decodes the image with its larger side at most Constantes.ARQUIVO.MAX_IMAGE_DIMENSION.
     */
    public static Bitmap redimensionarTamanhoImagem(ContentResolver resolver, Uri uri) throws ArquivoException {
        int maximo = Constantes.ARQUIVO.MAX_IMAGE_DIMENSION;
        // The same limit is passed for both sides, so the swapped parameter order of
        // getLowerBitmap does not matter here.
        return getLowerBitmap(resolver, uri, maximo, maximo);
    }

    /**
     * Rotates the bitmap by the EXIF orientation read from the Uri. Without EXIF data (or an
     * unreadable one) the same bitmap is returned.
     */
    public static Bitmap corrigirOrientacaoSeNecessario(ContentResolver resolver, Bitmap bitmap, Uri uri) throws ArquivoException {
        ExifInterface exif;
        try {
            // From API 24, ExifInterface reads from a stream, so any Uri works; below that it
            // takes only a path, so only file: Uris are read and others keep their orientation.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                try (InputStream entrada = abrir(resolver, uri)) {
                    exif = new ExifInterface(entrada);
                }
            } else if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
                exif = new ExifInterface(uri.getPath());
            } else {
                return bitmap;
            }
        } catch (IOException e) {
            return bitmap;
        }
        // A missing tag counts as normal, and the bitmap is returned unrotated.
        int orientacao = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

        int graus;
        switch (orientacao) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                graus = 90;
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                graus = 180;
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                graus = 270;
                break;
            // Normal orientation, flips and transposes all return the bitmap unchanged.
            default:
                return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(graus);
        // For 90 and 270 degrees the result has width and height swapped; the filter flag smooths
        // the resampling.
        Bitmap girado = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        // createBitmap may return the same instance; the source is recycled only when a new bitmap
        // was made, so the caller must use the returned bitmap from then on.
        if (girado != bitmap) {
            bitmap.recycle();
        }
        return girado;
    }

    /**
     * Note the order: height before width.
     */
    public static Bitmap getLowerBitmap(ContentResolver resolver, Uri uri, int altura, int largura) throws ArquivoException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds, decoding fills only outWidth and outHeight and allocates no
        // pixels.
        decodificar(resolver, uri, options);

        // calcularInSampleSize takes width before height, the reverse of this method's parameters,
        // so the arguments are swapped here on purpose.
        options.inSampleSize = calcularInSampleSize(options, largura, altura);
        options.inJustDecodeBounds = false;
        // The Uri is opened again, since the first stream was read and closed by decodificar.
        Bitmap bitmap = decodificar(resolver, uri, options);
        if (bitmap == null) {
            throw new ArquivoException("Não foi possível ler a imagem " + uri + ".");
        }
        // Sampling only halves in steps, so the result may still be up to twice the limit;
        // reduzirDecodificado scales it to an exact fit.
        return reduzirDecodificado(bitmap, largura, altura);
    }

    public static Bitmap getLowerBitmap(File file, int largura, int altura) throws ArquivoException {
        // A null file also counts as not existing; the message then ends in "null".
        if (isFileNotExists(file)) {
            throw new ArquivoException.NaoEncontradoException("Arquivo não encontrado: " + file);
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);

        options.inSampleSize = calcularInSampleSize(options, largura, altura);
        options.inJustDecodeBounds = false;
        // decodeFile returns null when the file cannot be decoded as an image.
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        if (bitmap == null) {
            throw new ArquivoException("Não foi possível ler a imagem " + file.getName() + ".");
        }
        return reduzirDecodificado(bitmap, largura, altura);
    }

    /**
     * Always returns a new bitmap, so the caller may recycle the one passed in.
     */
    public static Bitmap getLowerBitmap(Bitmap bitmap, int largura, int altura) {
        Bitmap reduzido = reduzir(bitmap, largura, altura);
        // reduzir returns the same instance when no scaling is needed, so a copy is made then;
        // false makes that copy immutable.
        return reduzido != bitmap ? reduzido : bitmap.copy(bitmap.getConfig(), false);
    }

    public static Bitmap decodeSampledBitmapFromResource(Resources resources, int resId, int largura, int altura) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(resources, resId, options);

        options.inSampleSize = calcularInSampleSize(options, largura, altura);
        options.inJustDecodeBounds = false;
        // No exact scaling follows here, so the result can be up to twice the requested size on
        // each side.
        return BitmapFactory.decodeResource(resources, resId, options);
    }

    /**
     * Paints every visible pixel with the color (an ARGB value), keeping the alpha of the shape.
     */
    public static Bitmap changeColorFromBitmap(Bitmap bitmap, int cor) {
        Bitmap colorido = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        // SRC_IN gives each pixel the color's RGB, with its alpha scaled by the pixel's own alpha,
        // so transparent areas stay transparent.
        paint.setColorFilter(new PorterDuffColorFilter(cor, PorterDuff.Mode.SRC_IN));
        new Canvas(colorido).drawBitmap(bitmap, 0, 0, paint);
        return colorido;
    }

    private static InputStream abrir(ContentResolver resolver, Uri uri) throws ArquivoException {
        try {
            InputStream entrada = resolver.openInputStream(uri);
            // openInputStream can return null; that case is reported as not found, like a missing
            // file.
            if (entrada == null) {
                throw new ArquivoException.NaoEncontradoException("Arquivo não encontrado: " + uri);
            }
            return entrada;
        } catch (FileNotFoundException e) {
            throw new ArquivoException.NaoEncontradoException("Arquivo não encontrado: " + uri, e);
        }
    }

    private static Bitmap decodificar(ContentResolver resolver, Uri uri, BitmapFactory.Options options) throws ArquivoException {
        try (InputStream entrada = abrir(resolver, uri)) {
            // Returns null on the bounds-only pass, since no pixels are decoded, and on data that
            // is not an image.
            return BitmapFactory.decodeStream(entrada, null, options);
        } catch (IOException e) {
            throw new ArquivoException("Não foi possível ler a imagem " + uri + ".", e);
        }
    }

    /**
     * Largest power of two that keeps the decoded image at least the requested size.
     */
    private static int calcularInSampleSize(BitmapFactory.Options options, int largura, int altura) {
        int inSampleSize = 1;
        // A limit of 0 or less on either side means no sampling.
        if (largura <= 0 || altura <= 0) {
            return inSampleSize;
        }
        // Example: 4000x3000 asked for 1000x1000. Step 1 gives 2000 and 1500, both at least 1000,
        // so the size becomes 2; step 2 gives 1000 and 750, and 750 is less than 1000, so 2 is
        // kept and the image decodes at 2000x1500.
        while ((options.outWidth / (inSampleSize * 2)) >= largura && (options.outHeight / (inSampleSize * 2)) >= altura) {
            inSampleSize *= 2;
        }
        return inSampleSize;
    }

    /**
     * Scales down, keeping the proportion, to fit in largura x altura; never scales up.
     */
    private static Bitmap reduzir(Bitmap bitmap, int largura, int altura) {
        // An image already inside the box, or a limit of 0 or less, is returned as the same
        // instance.
        if (largura <= 0 || altura <= 0 || (bitmap.getWidth() <= largura && bitmap.getHeight() <= altura)) {
            return bitmap;
        }
        // The smaller ratio wins, keeping the proportion: 2000x1500 into 1000x1000 gives min(0.5,
        // 0.667) = 0.5, so 1000x750.
        float escala = Math.min((float) largura / bitmap.getWidth(), (float) altura / bitmap.getHeight());
        // At least 1 pixel per side, since createScaledBitmap rejects a size of 0, which rounding
        // could give for a very thin image.
        int novaLargura = Math.max(1, Math.round(bitmap.getWidth() * escala));
        int novaAltura = Math.max(1, Math.round(bitmap.getHeight() * escala));
        return Bitmap.createScaledBitmap(bitmap, novaLargura, novaAltura, true);
    }

    /**
     * Like reduzir, for a bitmap decoded here: the full-size one is recycled when replaced.
     */
    private static Bitmap reduzirDecodificado(Bitmap bitmap, int largura, int altura) {
        Bitmap reduzido = reduzir(bitmap, largura, altura);
        // Only the bitmap decoded inside this class is recycled here, which is why
        // getLowerBitmap(Bitmap) uses reduzir instead.
        if (reduzido != bitmap) {
            bitmap.recycle();
        }
        return reduzido;
    }
}
