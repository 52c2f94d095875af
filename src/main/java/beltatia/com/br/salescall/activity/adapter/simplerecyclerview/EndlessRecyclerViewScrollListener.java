package beltatia.com.br.salescall.activity.adapter.simplerecyclerview;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Scroll listener for paged lists: when the user scrolls near the end of what is loaded, it asks
 * for the next page through onLoadMore. It waits for the item count to grow before asking again,
 * and starts over when the list shrinks (a new search).
 */
public abstract class EndlessRecyclerViewScrollListener extends RecyclerView.OnScrollListener {

    /**
     * How many items may still be below the last visible one when the next page is asked for.
     */
    private static final int LIMITE_ITENS_RESTANTES = 5;

    private final LinearLayoutManager layoutManager;

    private int paginaAtual = 0;
    private int totalItensAnterior = 0;
    private boolean carregando = false;

    public EndlessRecyclerViewScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Only a scroll toward the end can ask for more, and only while this listener's layout
        // manager is the list's (a screen that sets a new one leaves the old listener behind).
        if (dy <= 0 || recyclerView.getLayoutManager() != layoutManager) {
            return;
        }

        int totalItens = layoutManager.getItemCount();

        // Fewer items than before: the list was replaced, so paging starts over.
        if (totalItens < totalItensAnterior) {
            resetState();
        }

        // The page asked for has arrived once the count grows.
        if (carregando && totalItens > totalItensAnterior) {
            carregando = false;
            totalItensAnterior = totalItens;
        }

        int ultimoVisivel = layoutManager.findLastVisibleItemPosition();
        if (!carregando && ultimoVisivel + LIMITE_ITENS_RESTANTES >= totalItens) {
            carregando = true;
            totalItensAnterior = totalItens;
            paginaAtual++;
            onLoadMore(paginaAtual, recyclerView);
        }
    }

    /**
     * Forgets the pages already asked for, once the list is loaded again from the start.
     */
    private void resetState() {
        paginaAtual = 0;
        totalItensAnterior = 0;
        carregando = false;
    }

    /**
     * Called when the next page should be loaded.
     *
     * @param page number of the page asked for, starting at 1 after the first load
     */
    public abstract void onLoadMore(int page, RecyclerView view);
}
