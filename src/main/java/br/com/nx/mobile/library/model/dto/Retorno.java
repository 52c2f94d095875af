/*
 * Immutable result wrapper that pairs a Status with optional data and an optional message to
 * report the state of an operation. Static factories build each common combination directly. The
 * nested Builder collects status, data and message step by step, and build copies them into a new
 * instance. Only a Builder with no status call yields NONE; the static factories never produce it.
 */
package br.com.nx.mobile.library.model.dto;

import br.com.nx.mobile.library.util.UtilString;

public class Retorno<T> {

    /**
     * Only SUCCESS, ERROR and LOADING have is* queries; INFO and NONE must be checked through
     * getStatus.
     */
    public enum Status {
        NONE, SUCCESS, ERROR, INFO, LOADING
    }

    private final Status status;
    private final T data;
    private final String message;

    public Status getStatus() {
        return status;
    }

    public T getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    private Retorno(Status status, T data, String message) {
        this.status = status;
        this.data = data;
        this.message = message;
    }

    /**
     * Factories without a type argument return a raw Retorno, so assigning the result to a
     * Retorno<X> compiles with an unchecked warning.
     */
    public static Retorno success() {
        return new Retorno(Status.SUCCESS, null, null);
    }

    public static <T> Retorno<T> success(T dado) {
        return new Retorno(Status.SUCCESS, dado, null);
    }

    public static <T> Retorno<T> success(T dado, String mensagem) {
        return new Retorno(Status.SUCCESS, dado, mensagem);
    }

    public static Retorno success(String mensagem) {
        return new Retorno(Status.SUCCESS, null, mensagem);
    }

    public static Retorno error() {
        return new Retorno(Status.ERROR, null, null);
    }

    public static Retorno error(String mensagem) {
        return new Retorno(Status.ERROR, null, mensagem);
    }

    /**
     * An error can carry data, so a caller can keep partial results next to the failure text.
     */
    public static <T> Retorno<T> error(T dado, String mensagem) {
        return new Retorno(Status.ERROR, dado, mensagem);
    }

    public static Retorno loading() {
        return new Retorno(Status.LOADING, null, null);
    }

    /**
     * Loading with data can carry a value to show while the operation is still running.
     */
    public static <T> Retorno<T> loading(T data) {
        return new Retorno(Status.LOADING, data, null);
    }

    public static Retorno info() {
        return new Retorno(Status.INFO, null, null);
    }

    public static <T> Retorno<T> info(T data) {
        return new Retorno<>(Status.INFO, data, null);
    }

    public boolean isSuccess() {
        return Status.SUCCESS == status;
    }

    public boolean isError() {
        return Status.ERROR == status;
    }

    public boolean isLoading() {
        return Status.LOADING == status;
    }

    public boolean hasMessage() {
        return UtilString.isNotEmpty(message);
    }

    /**
     * A null data field counts as absent for every status, so success() and success(null) look the
     * same here.
     */
    public boolean hasData() {
        return data != null;
    }

    /**
     * Mutable builder in which each call overwrites fields, so the last status call wins.
     */
    public static class Builder<T> {

        private Status status;
        private T data;
        private String message;

        /**
         * Starts at NONE, so building without any status call yields a Retorno whose is* queries
         * all return false.
         */
        public Builder() {
            this.status = Status.NONE;
        }

        /**
         * The shortcut methods reset all three fields; for example, new
         * Builder().setMessage("ok").success() builds with a null message. setMessage, setData and
         * the set* status methods change one field only.
         */
        private void popularBuilder(Status status, T data, String mensagem) {
            this.status = status;
            this.data = data;
            this.message = mensagem;
        }

        public Builder success() {
            popularBuilder(Status.SUCCESS, null, null);
            return this;
        }

        public Builder success(T data) {
            popularBuilder(Status.SUCCESS, data, null);
            return this;
        }

        public Builder error(String mensagem) {
            popularBuilder(Status.ERROR, null, mensagem);
            return this;
        }

        public Builder error(T data, String mensagem) {
            popularBuilder(Status.ERROR, data, mensagem);
            return this;
        }

        public Builder loading() {
            popularBuilder(Status.LOADING, null, null);
            return this;
        }

        public Builder loadin(T data) {
            popularBuilder(Status.LOADING, data, null);
            return this;
        }

        /**
         * A single-field setter can follow a shortcut to add a message, for example
         * success(data).setMessage(text).
         */
        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setData(T data) {
            this.data = data;
            return this;
        }

        public Builder setSuccess() {
            this.status = Status.SUCCESS;
            return this;
        }

        public Builder setError() {
            this.status = Status.ERROR;
            return this;
        }

        public Builder setLoading() {
            this.status = Status.LOADING;
            return this;
        }

        /**
         * Builds from the current fields; the builder stays usable, and later changes don't affect
         * instances already built.
         */
        public Retorno<T> build() {
            return new Retorno(this.status, this.data, this.message);
        }
    }

}
