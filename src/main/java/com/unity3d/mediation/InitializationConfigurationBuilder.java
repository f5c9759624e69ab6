/*
 * Fluent builder that gathers a game id, an initialization listener and free-form string options,
 * then hands itself to InitializationConfiguration in build.
 */
package com.unity3d.mediation;

import java.util.HashMap;

public final class InitializationConfigurationBuilder implements InitializationConfiguration.InitializationConfigurationGameId, InitializationConfiguration.Build {

    public String gameId;
    public IInitializationListener listener;

    public final HashMap<String,String> options = new HashMap<>();

    public InitializationConfigurationBuilder() {
    }

    @Override // com.unity3d.mediation.InitializationConfiguration.InitializationConfigurationGameId
    public final InitializationConfiguration.Build setGameId(String gameId) {
        // A null game id is stored as an empty string, so gameId is non-null once this setter has
        // run.
        this.gameId = gameId == null ? "" : gameId;
        return this;
    }

    @Override // com.unity3d.mediation.InitializationConfiguration.InitializationConfigurationGameId, com.unity3d.mediation.InitializationConfiguration.Build
    public final InitializationConfiguration.Build setInitializationListener(IInitializationListener listener) {
        this.listener = listener;
        return this;
    }

    @Override // com.unity3d.mediation.InitializationConfiguration.Build
    public final InitializationConfiguration build() {
        // Each call creates a new configuration from this builder.
        return new InitializationConfiguration(this);
    }

    @Override // com.unity3d.mediation.InitializationConfiguration.Build
    public final InitializationConfiguration.Build setOption(String optionName, String optionValue) {
        // Setting an option name again replaces its earlier value; HashMap also accepts null names
        // and values.
        this.options.put(optionName, optionValue);
        return this;
    }
}
