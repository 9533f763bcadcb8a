package common;

public interface ErrorHandler {

    void onError(Object error);
}
