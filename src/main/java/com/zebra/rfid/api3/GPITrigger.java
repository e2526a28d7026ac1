/*
 * Stores a GPI trigger's settings and keeps the signal level as one boolean, exposed in two forms:
 * as that boolean through getSinal and isGPIEvent, and as the nested GPI_SIGNAL enum through
 * getGpi_signal and setGpi_signal. Port number, debounce time and timeout are stored as given,
 * with no checks.
 */
package com.zebra.rfid.api3;

/**
 * A GPI trigger: port, the signal level that fires it (true = high), debounce time and timeout.
 */
public class GPITrigger {
    private int portNumber;
    private boolean signal;
    private int debounceTime;
    private int timeout;

    /** Signal level; its text is the reader's HIGH or LOW. */
    public enum GPI_SIGNAL {
        GPI_SIGNAL_HIGH,
        GPI_SIGNAL_LOW;

        @Override
        public String toString() {
            // Drops the 11-character GPI_SIGNAL_ prefix from the constant name, so GPI_SIGNAL_HIGH
            // prints as HIGH.
            return name().substring("GPI_SIGNAL_".length());
        }
    }

    public int getPortNumber() {
        return portNumber;
    }

    public void setPortNumber(int portNumber) {
        this.portNumber = portNumber;
    }

    public boolean getSinal() {
        return signal;
    }

    public void setSignal(boolean signal) {
        this.signal = signal;
    }

    /** Whether the trigger fires on a high signal; the same level as getSinal(). */
    public boolean isGPIEvent() {
        return signal;
    }

    /** The same level as getSinal(), as a GPI_SIGNAL. */
    public GPI_SIGNAL getGpi_signal() {
        return signal ? GPI_SIGNAL.GPI_SIGNAL_HIGH : GPI_SIGNAL.GPI_SIGNAL_LOW;
    }

    public void setGpi_signal(GPI_SIGNAL gpi_signal) {
        // Any argument other than GPI_SIGNAL_HIGH, including null, stores false, which reads back
        // as GPI_SIGNAL_LOW.
        this.signal = gpi_signal == GPI_SIGNAL.GPI_SIGNAL_HIGH;
    }

    public int getDebounceTime() {
        return debounceTime;
    }

    public void setDebounceTime(int debounceTime) {
        this.debounceTime = debounceTime;
    }

    public int getTimeout() {
        return timeout;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }
}
