package backend;

/**
 * While open, the stand-in answers every request with HTTP 500, as a PHP script that fails does;
 * closing it lets the stand-in answer again.
 */
public class ServerError implements AutoCloseable {
    private final Backend backend;

    public ServerError(Backend backend) {
        this.backend = backend;
        backend.server.removeContext("/");
        backend.server.createContext("/", ex -> Backend.send(ex, 500, "text/plain", "Internal Server Error"));
    }

    @Override
    public void close() {
        backend.server.removeContext("/");
        backend.server.createContext("/", backend::handle);
    }
}
