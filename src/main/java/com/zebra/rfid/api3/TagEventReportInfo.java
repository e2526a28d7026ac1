/*
 * Holds reporting settings for three kinds of tag event: a tag newly seen, a tag that stops being
 * seen, and a tag seen again. Each kind has a trigger mode and a separate timeout in milliseconds.
 * The two values are stored side by side with plain getters and setters, and nothing here links a
 * timeout to its trigger. A fresh instance starts every trigger at IMMEDIATE and every timeout at
 * 0.
 */
package com.zebra.rfid.api3;

class TagEventReportInfo 
{

	private TAG_EVENT_REPORT_TRIGGER m_reportNewTagEvent;

	/**
	 * A short, so timeouts range from -32768 to 32767 ms. A value above 32767 must be cast down by
	 * the caller and wraps to a negative number.
	 */
	private short m_newTagEventModeratedTimeoutMilliseconds;

	private TAG_EVENT_REPORT_TRIGGER m_reportTagInvisibleEvent;

	private short m_tagInvisibleEventModeratedTimeoutMilliseconds;

	private TAG_EVENT_REPORT_TRIGGER m_reportTagBackToVisibilityEvent;

	private short m_tagBackToVisibilityModeratedTimeoutMilliseconds;

	/**
	 * The defaults give a complete configuration, so a caller can set only the fields it needs.
	 */
	public TagEventReportInfo()
	{
		m_reportNewTagEvent = TAG_EVENT_REPORT_TRIGGER.IMMEDIATE;
		m_newTagEventModeratedTimeoutMilliseconds = 0;
		m_reportTagInvisibleEvent = TAG_EVENT_REPORT_TRIGGER.IMMEDIATE;
		m_tagInvisibleEventModeratedTimeoutMilliseconds = 0;
		m_reportTagBackToVisibilityEvent = TAG_EVENT_REPORT_TRIGGER.IMMEDIATE;
		m_tagBackToVisibilityModeratedTimeoutMilliseconds = 0;
	}

	public short getNewTagEventModeratedTimeoutMilliseconds()
	{
		return m_newTagEventModeratedTimeoutMilliseconds;
	}

	/**
	 * Stores the value as given: negative or zero timeouts are accepted without a check.
	 */
	public void setNewTagEventModeratedTimeoutMilliseconds(short value)
	{
		m_newTagEventModeratedTimeoutMilliseconds = value;
	}

	public TAG_EVENT_REPORT_TRIGGER getReportNewTagEvent()
	{
		return m_reportNewTagEvent;
	}

	/**
	 * A null trigger is stored as is; nothing here replaces it with a default.
	 */
	public void setReportNewTagEvent(TAG_EVENT_REPORT_TRIGGER value)
	{
		m_reportNewTagEvent = value;
	}

	public TAG_EVENT_REPORT_TRIGGER getReportTagBackToVisibilityEvent()
	{
		return m_reportTagBackToVisibilityEvent;
	}

	public void setReportTagBackToVisibilityEvent(TAG_EVENT_REPORT_TRIGGER value)
	{
		m_reportTagBackToVisibilityEvent = value;
	}

	public TAG_EVENT_REPORT_TRIGGER getReportTagInvisibleEvent()
	{
		return m_reportTagInvisibleEvent;
	}

	public void setReportTagInvisibleEvent(TAG_EVENT_REPORT_TRIGGER value)
	{
		m_reportTagInvisibleEvent = value;
	}

	public short getTagBackToVisibilityModeratedTimeoutMilliseconds()
	{
		return m_tagBackToVisibilityModeratedTimeoutMilliseconds;
	}

	public void setTagBackToVisibilityModeratedTimeoutMilliseconds(short value)
	{
		m_tagBackToVisibilityModeratedTimeoutMilliseconds = value;
	}
	
	public short getTagInvisibleEventModeratedTimeoutMilliseconds()
	{
		return m_tagInvisibleEventModeratedTimeoutMilliseconds;
	}

	public void setTagInvisibleEventModeratedTimeoutMilliseconds(short value)
	{
		m_tagInvisibleEventModeratedTimeoutMilliseconds = value;
	}


}
