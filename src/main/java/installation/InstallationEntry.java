/*
 * Immutable snapshot of one installation's stored state, built in one constructor call. Every
 * field is a reference type, so each may be null, including the two Long times.
 */
package installation;

/** A stored app installation: its id, registration state and tokens. */
public final class InstallationEntry {

    public final String installationId;
    public final RegistrationState registrationStatus;
    public final String authToken;
    public final String refreshToken;
    /**
     * Both times are in seconds: a lifetime and an epoch creation time.
     */
    public final Long expiresInSecs;
    public final Long tokenCreationEpochInSecs;
    public final String error;

    public InstallationEntry(String installationId, RegistrationState registrationStatus, String authToken, String refreshToken, Long expiresInSecs, Long tokenCreationEpochInSecs, String error) {
        this.installationId = installationId;
        this.registrationStatus = registrationStatus;
        this.authToken = authToken;
        this.refreshToken = refreshToken;
        this.expiresInSecs = expiresInSecs;
        this.tokenCreationEpochInSecs = tokenCreationEpochInSecs;
        this.error = error;
    }
}
