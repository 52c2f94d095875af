/*
 * Shows a bottom sheet that lists image-source options and reports the chosen one together with
 * the sheet itself. `Builder` collects the options and a callback, and `create` calls
 * `setListagem` on a new fragment before its view exists. `setListagem` builds and keeps the
 * adapter, and `onCreateView` attaches it once the recycler view exists. Clicks go through
 * `OnItemClickListenerDecorator`, which adds the fragment to the callback so the caller can
 * dismiss it.
 */
package beltatia.com.br.salescall.activity.componente;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import br.com.nx.mobile.library.ui.adapter.SimpleRecyclerAdapter;

import java.util.List;

import beltatia.com.br.salescall.R;
import beltatia.com.br.salescall.activity.adapter.simplerecyclerview.OpcaoArquivoBottomSheetFactory;
import beltatia.com.br.salescall.modelo.enums.EFonteImagem;

public class OpcoesFonteImagemBottomSheetFragment extends BottomSheetDialogFragment {
    /**
     * Built by `setListagem`, possibly before the view exists, and attached to the list by
     * whichever of `setListagem` or `onCreateView` runs last.
     */
    private SimpleRecyclerAdapter<EFonteImagem> recyclerAdapter;
    private RecyclerView recyclerView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_opcoes_tabulacao_bottom_sheet, container, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.fragment_opcoes_tabulacao_bottom_sheet_rv);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Attaches an adapter that was prepared earlier by `setListagem`, if there is one.
        updateAdapter(recyclerAdapter);
        return view;
    }

    public void setListagem(List<EFonteImagem> list, SimpleRecyclerAdapter.OnItemClickListener<EFonteImagem> itemSelected) {
        recyclerAdapter = new SimpleRecyclerAdapter<>(
                itemSelected,
                new OpcaoArquivoBottomSheetFactory());
        recyclerAdapter.update(list);
        updateAdapter(recyclerAdapter);
    }

    private void updateAdapter(SimpleRecyclerAdapter<EFonteImagem> adapter) {
        // The null checks allow either call order: before the view exists only the adapter is
        // stored, and without an adapter nothing is attached.
        if (recyclerView != null && adapter != null) {
            recyclerView.setAdapter(adapter);
        }
    }

    public static class Builder {
        private List<EFonteImagem> values;
        private OnDialogItemClick onOptionChoose;

        public Builder addOnOptionChoose(OnDialogItemClick onOptionChoose) {
            this.onOptionChoose = onOptionChoose;
            return this;
        }

        public Builder setOptions(List<EFonteImagem> values) {
            this.values = values;
            return this;
        }

        public OpcoesFonteImagemBottomSheetFragment create() {
            final OpcoesFonteImagemBottomSheetFragment fragment = new OpcoesFonteImagemBottomSheetFragment();
            // The raw callback is wrapped so that item clicks also pass this fragment to the
            // caller.
            fragment.setListagem(values, new OnItemClickListenerDecorator(fragment, onOptionChoose));
            return fragment;
        }

        public OpcoesFonteImagemBottomSheetFragment show(FragmentManager fragManager) {
            final OpcoesFonteImagemBottomSheetFragment fragment = create();
            fragment.show(fragManager, OpcoesFonteImagemBottomSheetFragment.class.toString());
            return fragment;
        }

        /**
         * Adapts the adapter's single-argument click to `OnDialogItemClick`, prepending the dialog
         * it belongs to.
         */
        public static class OnItemClickListenerDecorator implements SimpleRecyclerAdapter.OnItemClickListener<EFonteImagem> {
            private final OnDialogItemClick itemClick;
            private final OpcoesFonteImagemBottomSheetFragment dialog;

            public OnItemClickListenerDecorator(OpcoesFonteImagemBottomSheetFragment dialog, OnDialogItemClick itemClick) {
                this.dialog = dialog;
                this.itemClick = itemClick;
            }

            @Override
            public void onItemClick(EFonteImagem item) {
                // The callback is invoked without a null check, so `addOnOptionChoose` must be set
                // before any item is clicked.
                itemClick.onItemClick(dialog, item);
            }
        }

        public interface OnDialogItemClick {
            void onItemClick(DialogFragment dialog, EFonteImagem item);
        }
    }
}
