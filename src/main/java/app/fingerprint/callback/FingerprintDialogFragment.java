/*
 * Asks for a fingerprint and, once it matches, tells the activity (an AuthCallback) to go on with
 * the operation: WbSign signs, Dereg and Rereg are processed as they stand, anything else
 * authenticates. Cancel closes it.
 */
package app.fingerprint.callback;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Bundle;
import android.os.CancellationSignal;

/**
 * Shown once per operation; the hosting activity must implement AuthCallback, because a successful
 * match casts getActivity() to it.
 */
public class FingerprintDialogFragment extends DialogFragment {

    public enum DialogMode {
        FINGERPRINT
    }

    /**
     * Empty by default, which sends a match to processAuthentication; the setters must run before
     * the dialog resumes, because onResume reads cryptoObject and the success callback reads
     * operation.
     */
    private String operation = "";
    private FingerprintManager.CryptoObject cryptoObject;
    private DialogMode mode;
    private CancellationSignal cancellationSignal;

    public void setOperation(String operation) {
        this.operation = operation;
    }

    public void setCryptoObject(FingerprintManager.CryptoObject cryptoObject) {
        this.cryptoObject = cryptoObject;
    }

    public void setMode(DialogMode mode) {
        this.mode = mode;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Cancelling does more than close the dialog: it finishes the whole hosting activity.
        return new AlertDialog.Builder(getActivity()).setTitle("指纹验证").setMessage("请验证指纹")
                .setNegativeButton("取消", (dialog, which) -> getActivity().finish()).create();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new signal on each resume, because onPause cancels the previous one; the sensor stops
        // listening while the dialog is hidden, and the next resume starts a fresh scan.
        cancellationSignal = new CancellationSignal();
        getActivity().getSystemService(FingerprintManager.class).authenticate(cryptoObject, cancellationSignal, 0,
                new FingerprintManager.AuthenticationCallback() {
                    @Override
                    public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                        AuthCallback callback = (AuthCallback) getActivity();
                        // Dismissed before dispatching, so the dialog is gone when the callback
                        // starts its next step; only the authentication branch receives the crypto
                        // object from the result, and the sign and deregistration branches ignore
                        // it.
                        dismiss();
                        if ("WbSign".equals(operation)) {
                            callback.processSign();
                        } else if ("Dereg".equals(operation) || "Rereg".equals(operation)) {
                            callback.processDeregistion();
                        } else {
                            callback.processAuthentication(result.getCryptoObject());
                        }
                    }
                }, null);
    }

    @Override
    public void onPause() {
        super.onPause();
        cancellationSignal.cancel();
    }
}
