/*
 * A doubly linked node holding one object; both links start null, and toString reports only
 * whether each is set.
 */
package com.zebra.rfid.api3;

import text.TextJoiner;

class QueueElement
{
    Object obj;
    QueueElement next = null, prev = null;
    
    public QueueElement(Object obj) 
    { 
      this.obj = obj; 
    }

    @Override
	public String toString()
	{
		return TextJoiner.join(new StringBuilder("QueueElement[obj=").append(obj).append(prev == null ? " null" : " prev"),
				next != null ? " next" : " null", "]");
	}
}
