/*
 * Fans RFID read and status notifications out to every registered EventListener. The constructor
 * builds one StatusEvents and one ReadEvents holder, each given this instance, and both holders
 * are reused for every notification. Each notify call first stores its data in the matching
 * holder, then passes that same holder to the listeners in the order they were added.
 */
package com.zebra.rfid.api3.eventHandling;

import com.zebra.rfid.api3.common.ReadEventData;
import com.zebra.rfid.api3.common.StatusEventData;

import java.util.Vector;

public class Events {
    /**
     * A Vector, so adding a listener twice makes it notified twice, and one remove call drops only
     * the first match.
     */
    private Vector m_eventlisteners = new Vector();
    StatusEvents m_rfidStatusEvents = null;
    ReadEvents m_rfidReadEvents = null;
    public Events()
    {
        m_rfidStatusEvents = new StatusEvents(this);
        m_rfidReadEvents = new ReadEvents(this);
    }
    public void addEventsListener(EventListener el) {
        m_eventlisteners.add(el);
    }

    public void notifyReadEvent()
    {
        // A new ReadEventData comes from its no-argument constructor for every read notification,
        // since callers pass no read data in.
        ReadEventData data = new ReadEventData();
        m_rfidReadEvents.setReadEventData(data);
        for (int i = 0; i < m_eventlisteners.size(); i++) {
            ((EventListener) m_eventlisteners.get(i)).eventReadNotify(m_rfidReadEvents);
        }
    }
    public void notifyStatusEvent(StatusEventData eventData)
    {
        m_rfidStatusEvents.setStatusEventData(eventData);
        for (int i = 0; i < m_eventlisteners.size(); i++) {
            ((EventListener) m_eventlisteners.get(i)).eventStatusNotify(m_rfidStatusEvents);
        }
    }

    public void removeEventsListener(EventListener el) {
        m_eventlisteners.remove(el);
    }
}
