/*
 * Shows SimpleBottomSheetOption rows in a bottom sheet through a SimpleRecyclerAdapter built with
 * SimpleBottomSheetOptionFactory. The Builder collects the options and a choice callback, then
 * creates the fragment. It wraps the callback so it also receives the fragment and can dismiss the
 * sheet. setListagem can run before onCreateView, so the adapter is attached by whichever of the
 * two runs second, and updateAdapter's null checks skip the earlier call.
 */
package br.com.nx.mobile.library.ui.component;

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

import br.com.nx.mobile.library.R;
import br.com.nx.mobile.library.model.dto.SimpleBottomSheetOption;
import br.com.nx.mobile.library.ui.adapter.SimpleBottomSheetOptionFactory;
import br.com.nx.mobile.library.ui.adapter.SimpleRecyclerAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class SimpleBottomSheetFragment extends BottomSheetDialogFragment {
    private RecyclerView recyclerView;
    private SimpleRecyclerAdapter<SimpleBottomSheetOption> recyclerAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.view_simple_bottom_sheet, container, false);
        this.recyclerView = (RecyclerView) view.findViewById(R.id.simple_bottom_sheet_fragment_rv);
        this.recyclerView.setHasFixedSize(true);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Attaches an adapter that setListagem made before the view existed; it is null if
        // setListagem has not run yet.
        updateAdapter(recyclerAdapter);
        return view;
    }

    public void setListagem(List<SimpleBottomSheetOption> options, SimpleRecyclerAdapter.OnItemClickListener<SimpleBottomSheetOption> listener) {
        // A new adapter is made on every call; update fills it by diffing against its empty list.
        this.recyclerAdapter = new SimpleRecyclerAdapter<>(listener, new SimpleBottomSheetOptionFactory());
        recyclerAdapter.update(options);

        updateAdapter(recyclerAdapter);
    }

    private void updateAdapter(@Nullable SimpleRecyclerAdapter<SimpleBottomSheetOption> adapter) {
        if (this.recyclerView != null && adapter != null) {
            this.recyclerView.setAdapter(adapter);
        }
    }

    public static class Builder {
        /**
         * The builder's own list; setOptions replaces its contents rather than appending to them.
         */
        private final List<SimpleBottomSheetOption> values = new ArrayList<>();

        private Builder.OnDialogItemClick onOptionChoose;

        public Builder addOnOptionChoose(Builder.OnDialogItemClick onOptionChoose) {
            this.onOptionChoose = onOptionChoose;
            return this;
        }

        public Builder setOptions(Collection<SimpleBottomSheetOption> options) {
            values.clear();
            values.addAll(options);
            return this;
        }

        public SimpleBottomSheetFragment create() {
            SimpleBottomSheetFragment dialog = new SimpleBottomSheetFragment();
            // The adapter copies these elements on update, so later builder changes do not affect
            // this fragment. The wrapped callback is invoked without a null check, so
            // addOnOptionChoose must be called before any row is tapped.
            dialog.setListagem(values, new OnItemClickListenerDecorator(dialog, onOptionChoose));
            return dialog;
        }

        public SimpleBottomSheetFragment show(FragmentManager manager) {
            SimpleBottomSheetFragment dialog = create();
            dialog.show(manager, SimpleBottomSheetFragment.class.toString());
            return dialog;
        }

        /**
         * Adds the owning fragment to each adapter click before passing it to the Builder's
         * callback.
         */
        public static class OnItemClickListenerDecorator implements SimpleRecyclerAdapter.OnItemClickListener<SimpleBottomSheetOption> {
            private final SimpleBottomSheetFragment dialog;
            private final OnDialogItemClick itemClick;

            public OnItemClickListenerDecorator(SimpleBottomSheetFragment dialog, OnDialogItemClick itemClick) {
                this.dialog = dialog;
                this.itemClick = itemClick;
            }

            @Override
            public void onItemClick(SimpleBottomSheetOption option) {
                this.itemClick.onItemClick(dialog, option);
            }
        }

        public interface OnDialogItemClick {
            void onItemClick(DialogFragment dialog, SimpleBottomSheetOption option);
        }
    }
}
