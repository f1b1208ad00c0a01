/*
 * Turns a Retrofit callback on a raw ResponseBody into three typed outcomes. A 2xx body is parsed
 * by Gson into R, an error body into E, and any other problem is reported as a Throwable.
 * Subclasses supply the three abstract methods, while onResponse and Retrofit's onFailure are
 * final, so this routing always applies. A failure to read or parse either body is reported
 * through onFailure(Throwable), and a cancelled call reports nothing at all.
 */
package social.aan.app.au.amenin.network;

import com.google.gson.Gson;

import java.io.Reader;
import java.io.StringReader;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class RestResponseWithErrorHandling<R, E> implements Callback<ResponseBody> {

    private Class<R> responseType;
    private Class<E> errorType;

    public RestResponseWithErrorHandling(Class<R> responseType, Class<E> errorType) {
        this.responseType = responseType;
        this.errorType = errorType;
    }

    @Override
    public final void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (response.isSuccessful()) {
            Reader r = null;
            try {
                // The body is read fully into a string once, so the stream is consumed before Gson
                // sees it.
                String result = response.body().string();
                r = new StringReader(result);
                onResponseData(new Gson().fromJson(r, responseType));
            } catch (Exception e) {
                e.printStackTrace();
                // The try also wraps onResponseData, so an exception thrown by a subclass's
                // handler ends up here as well.
                onFailure(e);
            }
        } else {
            Reader r = null;
            try {
                String result = response.errorBody().string();
                r = new StringReader(result);
                // An exception thrown inside a subclass's onFailure(E) is likewise caught and
                // passed on to onFailure(Throwable).
                onFailure(new Gson().fromJson(r, errorType));
            } catch (Exception e) {
                e.printStackTrace();
                onFailure(e);
            }
        }
    }

    @Override
    public final void onFailure(Call<ResponseBody> call, Throwable t) {
        // Cancelled calls are dropped, so cancelling a request never reaches the subclass.
        if (call.isCanceled()) {
            return;
        }

        onFailure(t);
    }

    public abstract void onResponseData(R response);

    public abstract void onFailure(E error);

    public abstract void onFailure(Throwable t);
}
