/*
 * Base for background jobs that decode an image at the size of a target view and hand it to the
 * main thread for display. Subclasses implement run(): they call getImageWidth and getImageHeight
 * to size the decode, then pass the result to exibir. The view is held only weakly, so a job that
 * outlives its screen does not keep the view alive. The job then just skips the display.
 */
package br.com.nx.mobile.library.util.imagem;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.ImageView;

import br.com.nx.mobile.library.util.UtilAnimation;

import java.lang.ref.WeakReference;

public abstract class AbstractImagemExibicao implements Runnable {

    /**
     * Once the view is garbage-collected, get() returns null: the size getters report 0 and exibir
     * does nothing.
     */
    private final WeakReference<AppCompatImageView> imageViewWeakReference;
    private final Context applicationContext;

    public Context getApplicationContext() {
        return applicationContext;
    }

    public AbstractImagemExibicao(AppCompatImageView imageView) {
        // The application context is stored rather than the view's own context, so the job keeps
        // no strong path to the view's screen.
        this.applicationContext = imageView.getContext().getApplicationContext();
        this.imageViewWeakReference = new WeakReference<>(imageView);
    }

    public synchronized int getImageWidth() {
        ImageView imageView = imageViewWeakReference.get();
        // This returns 0 both when the view is gone and, as Android reports, before the view has
        // been laid out.
        if(imageView == null) return 0;
        return imageView.getWidth();
    }

    public synchronized int getImageHeight() {
        ImageView imageView = imageViewWeakReference.get();
        if(imageView == null) return 0;
        return imageView.getHeight();
    }

    /**
     * View methods must run on the UI thread, so the work is posted to the main looper. The weak
     * reference is read again inside, at the time the post runs.
     */
    public synchronized void exibir(final Bitmap bitmap) {
        // Exibe na UI thread
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                ImageView imageView = imageViewWeakReference.get();
                if (imageView != null) {
                    // Clears any color filter left on the view so the new bitmap shows in its own
                    // colors.
                    imageView.setColorFilter(null);
                    imageView.setImageBitmap(bitmap);
                    imageView.setAnimation(UtilAnimation.getFadeInAnimation(300L));
                    imageView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

}
