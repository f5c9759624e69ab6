/*
 * Reads the installation id and the session id once, at construction; both are kept in final
 * fields and not refreshed.
 */
package com.unity3d.mediation;

import com.unity3d.services.identifiers.InstallationId;
import com.unity3d.services.identifiers.SessionId;

public final class SessionIdentifiers {
    public final String sessionId;
    public final String installationId;

    public SessionIdentifiers() {
        this.installationId = InstallationId.INSTANCE.getId();
        this.sessionId = SessionId.INSTANCE.getId();
    }
}
