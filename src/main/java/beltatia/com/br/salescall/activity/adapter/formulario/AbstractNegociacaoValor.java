/*
 * Holds the state that every form value shares: a validity flag with its message, an enabled flag,
 * a deveAtualizar flag, a random uuid and a set of observers. View holders register themselves
 * through registrarObserver. notificarAtualizacaoValor then calls each one's atualizar with VALOR,
 * and notificarAtualizacaoInterface calls it with INTERFACE. Values order by their campo's
 * sequencia, and a missing campo counts as -1. All fields are transient, so serialization leaves
 * them out.
 */
package beltatia.com.br.salescall.activity.adapter.formulario;

import android.support.annotation.NonNull;

import br.com.nx.mobile.library.util.UtilString;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public abstract class AbstractNegociacaoValor implements INegociavelValor {

    private transient String message;
    /**
     * A HashSet, so registering the same observer twice keeps one entry and add returns false;
     * notification order is unspecified.
     */
    private transient final Set<IObservavel.IObserver> observers = new HashSet<>();
    /**
     * Drawn once per instance; view holders pass it to selection fragments so they can find this
     * value again.
     */
    private transient final UUID uuid = UUID.randomUUID();

    private transient boolean valido = true;
    private transient boolean habilitado = true;
    /**
     * Set by view holders after they copy typed text in; the next populate then shows the raw
     * input instead of the formatted value and clears the flag.
     */
    private transient boolean deveAtualizar = false;

    @Override
    public UUID getUuid() {
        return uuid;
    }

    @Override
    public boolean isValido() {
        return valido;
    }

    @Override
    public boolean isHabilitado() {
        return habilitado;
    }

    public void setHabilitado(boolean habilitado) {
        this.habilitado = habilitado;
    }

    public String getMessage() {
        return message;
    }

    public boolean isDeveAtualizar() {
        return deveAtualizar;
    }

    public void setDeveAtualizar(boolean deveAtualizar) {
        this.deveAtualizar = deveAtualizar;
    }

    @Override
    public boolean registrarObserver(IObservavel.IObserver observer) {
        // A null observer is rejected without touching the set.
        if (observer == null) {
            return false;
        }
        return observers.add(observer);
    }

    @Override
    public boolean removerObserver(IObservavel.IObserver observer) {
        if (observer == null) {
            return false;
        }
        return observers.remove(observer);
    }

    @Override
    public void removerTodos() {
        observers.clear();
    }

    @Override
    public void notificarAtualizacaoValor() {
        // The set must not change from inside atualizar during this loop, because HashSet
        // iteration fails on concurrent modification.
        for (IObservavel.IObserver observer : observers) {
            observer.atualizar(IObservavel.IObserver.VALOR, this);
        }
    }

    @Override
    public void notificarAtualizacaoInterface() {
        for (IObservavel.IObserver observer : observers) {
            observer.atualizar(IObservavel.IObserver.INTERFACE, this);
        }
    }

    @Override
    public int compareTo(@NonNull INegociavelValor anotherInstance) {
        // Orders by sequencia: 3 against 5 gives a negative result, and a value with no campo (-1)
        // sorts before both.
        return Integer.compare(getSequencia(this), getSequencia(anotherInstance));
    }

    public boolean hasObservers() {
        return !observers.isEmpty();
    }

    public boolean isInvalido() {
        return !isValido();
    }

    public boolean hasMessage() {
        return UtilString.isNotEmpty(message);
    }

    public void setValido() {
        // Becoming valid also clears any previous error message, so hasMessage turns false.
        valido = true;
        message = "";
    }

    public void setInvalido() {
        valido = false;
        // Invalid without a message: hasMessage reports false, and view holders pass the empty
        // message to setError.
        message = "";
    }

    public void setInvalido(String message) {
        valido = false;
        this.message = message;
    }

    private Integer getSequencia(INegociavelValor value) {
        try {
            // A null value or null campo raises NullPointerException here, which is mapped to -1.
            return value.getCampo().getSequencia();
        } catch (NullPointerException e) {
            return -1;
        }
    }

    public abstract void limparValor();

    public String toLog() {
        // A null negociacao or campo is written as a marker instead of calling its toLog.
        return new StringBuilder()
                .append(" UUID: ").append(uuid)
                .append((getNegociacao() == null) ? " NEGOCIACAO NULL " : getNegociacao().toLog())
                .append((getCampo() == null) ? " CAMPO NULL " :  getCampo().toLog()).toString();
    }
}
