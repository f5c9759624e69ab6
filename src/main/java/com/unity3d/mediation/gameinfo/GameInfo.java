package com.unity3d.mediation.gameinfo;

/** Game/Platform configuration info to be tracked by receivers of game events */
public interface GameInfo { String getGameId(); }
