package beltatia.com.br.salescall.exception;

/**
 * Checked exception for media handling. The cause-taking form keeps the original error.
 */
public class MediaExeption extends Exception {
    public MediaExeption(String message) {
        super(message);
    }

    public MediaExeption(String message, Throwable cause) {
        super(message, cause);
    }
}
