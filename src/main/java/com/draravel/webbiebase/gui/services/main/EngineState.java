/*
 * Defines the engine's lifecycle states, each with a numeric code and a text label, plus checks
 * that compare codes.
 */
package com.draravel.webbiebase.gui.services.main;

public enum EngineState {
    STATE_INVALID(-100, "ENGINE_STATE_INVALID"),
    STATE_DISCONNECTED(-50, "ENGINE_STATE_DISCONNECTED"),
    STATE_STOPPED(-10, "ENGINE_STATE_STOPPED"),
    STATE_STOPPING(-5, "ENGINE_STATE_STOPPING"),
    STATE_UNSTARTED(0, "ENGINE_STATE_UNSTARTED"),
    STATE_STARTING(5, "ENGINE_STATE_STARTING"),
    STATE_STARTED(10, "ENGINE_STATE_STARTED");

    /**
     * Codes are unique; negative codes cover the invalid and stopped-side states, zero is
     * unstarted, and positive codes are starting or started.
     */
    final int state;
    /**
     * The label differs from the enum's own name(); for example, STATE_STARTED holds
     * "ENGINE_STATE_STARTED".
     */
    final String name;

    EngineState (int state, String name) {
        this.state = state;
        this.name = name;
    }


    public int getState() {
        return this.state;
    }

    /**
     * Comparing codes gives the same result as comparing constants, because no two constants share
     * a code.
     */
    public boolean isDisconnected() { return this.state == STATE_DISCONNECTED.getState(); }
    public boolean isStarted() { return this.state == STATE_STARTED.getState(); }
    public boolean isStarting() { return this.state == STATE_STARTING.getState(); }
    public boolean isStopped() { return this.state == STATE_STOPPED.getState(); }
    public boolean isStopping() { return this.state == STATE_STOPPING.getState(); }


}
