package librarys.http.response;

/**
 * The platform server's answer to a request.
 */
public class BaseResponse<T> {
    private final T data;

    public BaseResponse(T data) {
        this.data = data;
    }

    public T getData() {
        return data;
    }
}
