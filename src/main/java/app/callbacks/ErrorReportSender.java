/*
 * Coroutine body that posts an error report and returns whether the exchange succeeded. It builds
 * a form-encoded body of six fields: app name from resources, className, errorMessage, device
 * brand, model and API level. The body is written to a URL connection whose address comes from the
 * error.report.url system property or a built-in default, and then the response stream is opened.
 * invoke runs a fresh copy made by create, so each call starts from the stored context and
 * strings.
 */
package app.callbacks;

import android.content.Context;
import android.os.Build;

import com.mvltr.gardenphotoframes.R;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.mvltr.gardenphotoframes.ErrorReport$send$result$1", f = "ErrorReport.kt", l = {}, m = "invokeSuspend")
public final class ErrorReportSender extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Boolean>, Object> {
    // The context and the two strings are set once in the constructor and copied by create into
    // every new instance.
    public final Context context;
    public final String errorMessage;

    public final String className;

    @Override
    public final Object invoke(CoroutineScope p0, Continuation<? super Boolean> p1) {
        return ((ErrorReportSender) create(p0, p1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure result, before any network work
        // starts.
        ResultKt.throwOnFailure(obj);
        boolean sent;
        try {
            // Every key and value is URL-encoded as UTF-8, and the pairs are joined as key=value
            // with '&'. For example, a className of "My Act" becomes ClassName=My+Act.
            String query = URLEncoder.encode("AppName", "UTF-8") + "=" + URLEncoder.encode(this.context.getResources().getString(R.string.app_name), "UTF-8");
            String withClass = query + "&" + URLEncoder.encode("ClassName", "UTF-8") + "=" + URLEncoder.encode(this.className, "UTF-8");
            String withError = withClass + "&" + URLEncoder.encode("Error", "UTF-8") + "=" + URLEncoder.encode(this.errorMessage, "UTF-8");
            String withBrand = withError + "&" + URLEncoder.encode("Brand", "UTF-8") + "=" + URLEncoder.encode(Build.BRAND, "UTF-8");
            String withModel = withBrand + "&" + URLEncoder.encode("Model","UTF-8") + "=" + URLEncoder.encode(Build.MODEL,"UTF-8");
            String withApiLevel = withModel + "&" + URLEncoder.encode("ApiLevel","UTF-8") + "=" + URLEncoder.encode(""+Build.VERSION.SDK_INT,"UTF-8");
            // Any exception, whether from encoding, a null className or errorMessage, or the
            // network, is caught below and yields false.
            URLConnection connection = new URL(System.getProperty("error.report.url", "https://developer.example/rkr/error.php")).openConnection();
            // Enabling output makes an HTTP connection send the written body as a POST request.
            connection.setDoOutput(true);
            OutputStreamWriter outputStreamWriter = new OutputStreamWriter(connection.getOutputStream());
            outputStreamWriter.write(withApiLevel);
            outputStreamWriter.flush();
            outputStreamWriter.close();
            // getInputStream completes the exchange and throws on an HTTP error status, which
            // yields false. The response body is never read; the reader is closed at once.
            new BufferedReader(new InputStreamReader(connection.getInputStream())).close();
            sent = true;
        } catch(Exception e) {
            sent = false;
        }
        return sent;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Copies the three inputs into a new instance tied to the given completion; the value
        // argument is not used.
        return new ErrorReportSender(this.context, this.className, this.errorMessage, completion);
    }

    public ErrorReportSender(Context context, String className, String errorMessage, Continuation completion) {
        super(2, completion);
        this.context = context;
        this.className = className;
        this.errorMessage = errorMessage;
    }
}
