package by.welrelio.android.idiscount.exception;

/**
 * App exception describer
 */
public class AppException extends Throwable {

}
