/*
 * Feeds a sorted list of negotiation values to a RecyclerView. Each value's layout resource id
 * serves as its view type, so the factory can both inflate it and build the matching holder.
 * Holders are attached to the options-menu listener when shown and detached when hidden. The
 * adapter tracks the attached ones so detachAll can detach them together.
 */
package beltatia.com.br.salescall.activity.adapter.formulario;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FormularioRecyclerAdapter extends RecyclerView.Adapter<AbstractFormularioViewHolder> {

    private final List<INegociavelValor> valores = new ArrayList<>();
    private final List<AbstractFormularioViewHolder> holders = new ArrayList<>();
    private final MenuOpcoesListener menuOpcoesListener;
    private final IFormularioViewFactory viewFactory;

    public FormularioRecyclerAdapter(List<INegociavelValor> valoresIniciais,
                                     MenuOpcoesListener menuOpcoesListener,
                                     IFormularioViewFactory viewFactory,
                                     IValorStrategy valorStrategyFactory) {

        // Sorts the caller's list in place by the values' natural order before copying it.
        Collections.sort(valoresIniciais);
        valores.addAll(valoresIniciais);
        this.menuOpcoesListener = menuOpcoesListener;
        this.viewFactory = viewFactory;
    }

    @Override
    public AbstractFormularioViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is the layout id returned by getItemViewType, so it can be inflated directly.
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        return viewFactory.createViewHolder(view, viewType);
    }

    @Override
    public int getItemViewType(int position) {
        // Each value calls back the factory overload for its own class, yielding its layout id.
        return valores.get(position).getView(viewFactory);
    }

    @Override
    public void onBindViewHolder(AbstractFormularioViewHolder holder, int position) {
        holder.bind(valores.get(position));
    }

    @Override
    public void onViewAttachedToWindow(AbstractFormularioViewHolder holder) {
        holder.attach(menuOpcoesListener);
        holders.add(holder);
    }

    @Override
    public void onViewDetachedFromWindow(AbstractFormularioViewHolder holder) {
        holder.detach();
        holders.remove(holder);
    }

    public void detachAll() {
        for (AbstractFormularioViewHolder holder : holders) {
            holder.detach();
        }
    }

    @Override
    public int getItemCount() {
        return valores.size();
    }
}
