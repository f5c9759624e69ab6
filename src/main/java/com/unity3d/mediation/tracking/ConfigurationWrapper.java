/*
 * Wraps a configuration response so its instance id can be read through InstanceIdSource. Tracking
 * code casts sources to this type to reach further fields of the response.
 */
package com.unity3d.mediation.tracking;

import com.unity3d.mediation.instantiationservice.v1.proto.Sdk;

public final class ConfigurationWrapper implements InstanceIdSource {

    public final Sdk.ConfigurationResponse configurationResponse;

    public final String instanceId() {
        return configurationResponse.getInstanceId();
    }

    public ConfigurationWrapper(Sdk.ConfigurationResponse configurationResponse) {
        this.configurationResponse = configurationResponse;
    }
}
