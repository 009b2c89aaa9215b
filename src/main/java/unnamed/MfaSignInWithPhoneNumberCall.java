/*
 * Starts a multi-factor sign-in by phone. The constructor fixes a request holding the factor,
 * session and client details; doStart then either reattaches to a verification already pending for
 * that phone number or registers a new one and posts the request to /accounts/mfaSignIn:start.
 * Results travel through an AuthCallback built on this.handler, wrapped in a
 * VerificationCallbackWrapper and a ResultHandler, so handler must be set before doStart runs.
 */
package unnamed;

import android.text.TextUtils;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.auth.PhoneMultiFactorInfo;

public final class MfaSignInWithPhoneNumberCall extends AuthApiOperation {
    public final StartMfaPhoneRequest request;
    
    @Override
    public final String getApiName() {
        return "startMfaSignInWithPhoneNumber";
    }

    @Override
    public final void doStart(TaskCompletionSource source, PhoneVerificationService context) {
        // resultCallback is assigned first, so it is set even on the early reattach return below.
        this.resultCallback = new DispatchingCallback(13, this, source);
        context.getClass();

        StartMfaPhoneRequest request = this.request;
        Preconditions.requireNonNull(request);

        ResultHandler session = this.handler;
        Preconditions.requireNonNull(session);

        PhoneMultiFactorInfo factorInfo = request.multiFactorInfo;
        String phoneNumber = factorInfo.getPhoneNumber();
        AuthCallback callback = new AuthCallback(session, PhoneVerificationService.callbackConfig);
        VerificationStore store = context.verificationStore;
        // A pending entry for the same number is reused unless forceResend is true; with
        // forceResend the old entry is removed and a new request is sent.
        if (store.pending.get(phoneNumber) != null) {
            if (!request.forceResend) {
                store.reattach(callback, phoneNumber);
                return;
            }

            store.remove(phoneNumber);
        }

        long timeout = request.timeoutMillis;
        boolean isFirstAttempt = request.firstAttempt;
        String sessionId = request.session;
        String uid = factorInfo.getUid();
        String phoneNumber2 = factorInfo.getPhoneNumber();
        String tenantId = request.tenantId;
        String appName = request.appName;
        String locale = request.locale;
        String clientId = request.clientId;
        // The number is read again from the factor and must be non-empty before the request body
        // is built.
        Preconditions.checkNotEmpty(phoneNumber2);

        ItemWatchUserBinding binding = new ItemWatchUserBinding(
                sessionId, uid, phoneNumber2, tenantId, appName, locale, clientId
        );

        // Verifier info built from a snapshot of the store is attached only when
        // shouldAttachVerifier accepts the timeout and first-attempt flag.
        if (PhoneVerificationService.shouldAttachVerifier(timeout, isFirstAttempt)) {
            binding.verifierInfo = new AutoRetrievalInfo(store.snapshot());
        }

        // The callback is registered under the phone number before the request is posted.
        context.verificationStore.register(phoneNumber, callback, timeout, isFirstAttempt);
        AuthContext authContext = context.client;
        VerificationCallbackWrapper callbackWrapper = new VerificationCallbackWrapper(store, callback, phoneNumber);
        authContext.getClass();

        AuthApiClient service = (AuthApiClient) authContext.service;
        ResultHandler responseHandler = new ResultHandler(authContext, callbackWrapper);
        service.getClass();

        String displayName = (String) binding.displayName;
        // A non-empty display name overrides the service setting; null or empty leaves the earlier
        // value in place.
        if (!TextUtils.isEmpty(displayName)) {
            service.getSettings().displayName = displayName;
        }

        ApiEndpoints apiConfig = service.endpoints;
        // The URL is built from the endpoint path and the service's API settings, and a fresh
        // StartMfaResponse is passed along with the handler for this call.
        SuspendCall.post(apiConfig.buildUrl("/accounts/mfaSignIn:start", service.apiSettings),
                binding, responseHandler, new StartMfaResponse(), (ViewerConfig) apiConfig.config);
    }

    @Override
    public final void reset() {
    }
    
    public MfaSignInWithPhoneNumberCall(
            PhoneMultiFactorInfo phoneInfo,
            String session,
            String tenantId,
            long millis,
            boolean isTimeoutRunning,
            String smsHash,
            String integrityToken,
            String name,
            boolean captchaResp
    ) {
        super(8);

        // A null or empty session fails here, before any request is built.
        Preconditions.checkNotEmpty(session);

        this.request = new StartMfaPhoneRequest(phoneInfo, session, tenantId, millis, isTimeoutRunning, smsHash, integrityToken,
               name, captchaResp);

    }
}
