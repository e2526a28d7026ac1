/*
 * Holds the limits and options for tag storage: a maximum tag count, byte limits for memory bank
 * data and tag IDs, a list of TAG_FIELD values, and two flags. Every constructor starts the field
 * list with one entry, ALL_TAG_FIELDS unless a field is passed. Each setTagFields call replaces
 * the whole list rather than adding to it. getTag_field folds the list into a single TAG_FIELD,
 * and getTagFields hands out a fresh array built from the list.
 */
package com.zebra.rfid.api3;

import java.util.Vector;

public class TagStorageSettings
{
	/**
	 * These values stay in the three limit fields unless a constructor or setter replaces them, so
	 * the no-argument constructor yields 4096 tags and 64 bytes for both byte limits.
	 */
	private final int MAX_TAG_COUNT = 4096;
	private final int MAX_SIZE_MEMORY_BANK = 64;
	private final int MAX_TAGID_LENGTH = 64;
	
	private Vector<TAG_FIELD> m_nTagFields = new Vector<TAG_FIELD>();
	private int m_nMaxTagCount = MAX_TAG_COUNT;
	private int m_nMaxMemoryBankByteCount = MAX_SIZE_MEMORY_BANK;
	private int m_nMaxTagIDByteCount = MAX_TAGID_LENGTH;
	/**
	 * Both flags start false as Java booleans; only the five-argument constructor or the two
	 * setters change them.
	 */
	private boolean m_bDiscardTagsOnInventoryStop, m_bEnableAccessReports;
	
	public TagStorageSettings(){
		m_nTagFields.add(TAG_FIELD.ALL_TAG_FIELDS);
		m_bEnableAccessReports =  false;
	}
	
	public void setTagFields(TAG_FIELD field)
	{
		m_nTagFields.clear();
		m_nTagFields.add(field);
	}
	public TagStorageSettings(int maxTagCount, int maxMemoryBankByteCount, int maxTagIdLength){
		 m_nMaxTagCount = maxTagCount;
		 m_nMaxMemoryBankByteCount = maxMemoryBankByteCount;
		 m_nMaxTagIDByteCount =   maxTagIdLength;
		 m_nTagFields.add(TAG_FIELD.ALL_TAG_FIELDS);
	}
	
	/**
	 * A null array throws NullPointerException at fields.length after the list was already
	 * cleared; an empty array leaves the list empty.
	 */
	public void setTagFields(TAG_FIELD[] fields)
	{
		m_nTagFields.clear();
		for(int i=0;i<fields.length;i++)
			m_nTagFields.add(fields[i]);
	}
	
	public TagStorageSettings(
			int maxTagCount, int maxMemoryBankByteCount,
			int maxTagIdLength, TAG_FIELD field, boolean enableAccessReports){
		 m_nMaxTagCount = maxTagCount;
		 m_nMaxMemoryBankByteCount = maxMemoryBankByteCount;
		 m_nMaxTagIDByteCount =   maxTagIdLength;
		 m_nTagFields.add(field);
		 m_bEnableAccessReports = enableAccessReports;
	}
	
	public void discardTagsOnInventoryStop(boolean discardTagsOnInventoryStop){
		m_bDiscardTagsOnInventoryStop = discardTagsOnInventoryStop;
	}
	
	public void enableAccessReports(boolean enableAccessReports){
		m_bEnableAccessReports = enableAccessReports;
	}
	
	public int getMaxMemoryBankByteCount(){
		return m_nMaxMemoryBankByteCount;
	}
	
	public int getMaxTagCount(){
		return m_nMaxTagCount;
	}
	
	public int getMaxTagIDLength(){
		return m_nMaxTagIDByteCount;
	}
	
	/**
	 * The array is new on each call, so writing into it does not change the stored list; an empty
	 * list gives a zero-length array.
	 */
	public TAG_FIELD [] getTagFields(){
		TAG_FIELD [] tagFields = new TAG_FIELD[m_nTagFields.size()];
		for(int i=0;i<m_nTagFields.size();i++){
			tagFields[i] = m_nTagFields.get(i);
		}
		return tagFields;
	}
	
	/**
	 * All stored fields as one TAG_FIELD whose value is the OR of their bits.
	 */
	public TAG_FIELD getTag_field(){
		// Fields with values 0x1 and 0x4 give mask 0x5, and repeating a field changes nothing; an
		// empty list passes 0 to getTagField.
		int mask = 0;
		for (TAG_FIELD field : m_nTagFields)
			mask |= field.getValue();
		return TAG_FIELD.getTagField(mask);
	}
	
	public boolean isAccessReportsEnabled(){
		return m_bEnableAccessReports;
	}
	
	public boolean isTagsOnInventoryStopDiscarded(){
		return m_bDiscardTagsOnInventoryStop;
	}
	
	public void setMaxMemoryBankByteCount(int maxMemoryBankByteCount){
		m_nMaxMemoryBankByteCount = maxMemoryBankByteCount;
	}
	
	public void setMaxTagCount(int maxTagCount){
		 m_nMaxTagCount = maxTagCount;
	}
	
	public void setMaxTagIDLength(int tagIdLength){
		 m_nMaxTagIDByteCount =  tagIdLength;
	}
}
