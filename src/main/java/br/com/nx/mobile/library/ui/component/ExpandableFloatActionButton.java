/*
 * Turns a main FloatingActionButton into a toggle that fans the added option views out above it
 * and folds them back. Each click flips isFabOpen and calls show or hide. Showing rotates the main
 * button and lifts each option by the main button's height plus a gap per option plus the heights
 * of the options before it. Hiding rotates back and slides and fades each option to its origin,
 * and only the end of the last option's animation hides them all, if the menu is still closed.
 */
package br.com.nx.mobile.library.ui.component;

import android.animation.Animator;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.view.animation.FastOutLinearInInterpolator;
import android.support.v4.view.animation.LinearOutSlowInInterpolator;
import android.view.View;
import android.view.ViewGroup;

import br.com.nx.mobile.library.model.SimpleAnimatorListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import br.com.nx.mobile.library.util.Constantes;

public class ExpandableFloatActionButton {
    private final FloatingActionButton mainButton;
    /**
     * Options in stacking order; the first one added sits nearest the main button.
     */
    private final List<View> buttons = new ArrayList<>();
    private boolean isFabOpen = false;

    public ExpandableFloatActionButton(FloatingActionButton mainButton) {
        this.mainButton = mainButton;
        this.mainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isFabOpen) {
                    hideFABOptions();
                } else {
                    showFABOptions();
                }
            }
        });
    }

    public void add(View view) {
        this.buttons.add(view);
    }

    private void showFABOptions() {
        isFabOpen = true;

        mainButton.animate().rotation(Constantes.ANIMATION.FAB_MAIN_ROTATION);

        // Relies on the main button having been measured already; before layout this value is 0.
        int translation = mainButton.getMeasuredHeight();
        for (View actionButton : buttons) {
            actionButton.setVisibility(View.VISIBLE);
            // Measuring with UNSPECIFIED gives even a view that was GONE a height to use for the
            // next offset. Example with a main height of 56, gap G and options 40 tall: the first
            // option moves up 56+G, the second 56+G+40+G.
            actionButton.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            translation += Constantes.ANIMATION.FAB_TRANSLATION_Y;
            actionButton.animate()
                    .setInterpolator(new LinearOutSlowInInterpolator())
                    .alpha(1f).translationY(-translation);
            translation += actionButton.getMeasuredHeight();
        }
    }

    public void hideFABOptions() {
        isFabOpen = false;

        mainButton.animate().rotation(Float.valueOf(0));

        Iterator<View> iterator = buttons.iterator();
        while (iterator.hasNext()) {
            View actionButton = iterator.next();
            // Only the last option gets the animation with the end listener; the others just slide
            // and fade.
            if (!iterator.hasNext()) {
                exibirUltimaAnimacao(actionButton);
            } else {
                actionButton.animate()
                        .setInterpolator(new FastOutLinearInInterpolator())
                        .alpha(0f).translationY(0);
            }
        }
    }

    // A animação do último botão esconde todos os botões ao terminar, se o menu continuar fechado
    private void exibirUltimaAnimacao(View actionButton) {
        actionButton.animate().translationY(0).alpha(0.0f)
                .setInterpolator(new FastOutLinearInInterpolator())
                .setListener(new SimpleAnimatorListener() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Checked at the end because the menu may have been reopened
                        // mid-animation, in which case the options stay visible. The listener
                        // stays on this view's animator, so it also fires after later show
                        // animations; isFabOpen is true then and nothing is hidden.
                        if (!isFabOpen) {
                            for (View v : buttons) {
                                v.setVisibility(View.GONE);
                            }
                        }
                    }
                });
    }
}
