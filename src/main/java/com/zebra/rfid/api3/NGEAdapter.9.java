package com.zebra.rfid.api3;
import com.zebra.rfid.api3.eventHandling.EventListener;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.TreeMap;
import java.util.logging.Level;

public class NGEAdapter implements EventListener {

	public static final IRFIDLogger LOGGER = IRFIDLogger.getLogger("NGEAdapter");
	public RfidGlobalData rfidGlobalData;
	public int ngeAdapter_ConfigSelectFilters_filterParamIndex;
	protected Antennas.SingulationControl ngeAdapter_ConfigSelectFilters_singulationControl;
	boolean setTargetFromFilter;
	private NGEApi ngeApi;

	/**
	 * Runs a blocking block permalock on a single tag and waits for that tag's access result.
	 * Returns RFID_API_SUCCESS only when the requested tag reports ACCESS_SUCCESS.
	 */
	public RFIDResults BlockPermaLockWait(String tagID, TagAccess.BlockPermalockAccessParams writeAccessParams,
										  AntennaInfo antennaInfo, TriggerInfo triggerInfo, TagData tagData) {

		RFIDResults result = RFIDResults.RFID_API_SUCCESS;

		StopTrigger stopTrigger;

		// Access operations are refused while an inventory is running. No state has changed at
		// this point.
		if (ngeApi.getInventoryOperation().IsInventoryOperation) {
			return RFIDResults.RFID_INVENTORY_IN_PROGRESS;
		}

		try {

			// The tag ID must be non-empty and have an even number of characters. Each branch sets
			// result before throwing, so the catch can return it unchanged.
			if (tagID == null) {
				result = RFIDResults.RFID_API_PARAM_ERROR;
				InvalidUsageException inEx = new InvalidUsageException("WriteWait - tagID is null", "ERROR_PARAMETER_NULL");
				throw inEx;
			} else if (tagID.length() == 0) {
				result = RFIDResults.RFID_API_PARAM_ERROR;
				InvalidUsageException inEx = new InvalidUsageException("WriteWait - tagID is empty", "ERROR_PARAMETER_EMPTY");
				throw inEx;
			} else if (tagID.length() % 2 != 0) {
				result = RFIDResults.RFID_API_PARAM_ERROR;
				InvalidUsageException inEx = new InvalidUsageException("WriteWait - tagID is Invalid", "ERROR_PARAMETER_LENGTH_INVALID");
				throw inEx;
			}

			if (writeAccessParams == null) {

				result = RFIDResults.RFID_API_PARAM_ERROR;
				InvalidUsageException inEx = new InvalidUsageException("WriteWait - writeAccessParams is null", "ERROR_PARAMETER_NULL");
				throw inEx;

			} else {

				// The permalock mask must be present and have a non-zero length.
				if (writeAccessParams.getMask() == null) {
					result = RFIDResults.RFID_API_PARAM_ERROR;
					InvalidUsageException inEx = new InvalidUsageException("WriteWait - writeAccessParams.WriteData", "ERROR_PARAMETER_NULL");
					throw inEx;
				} else if (writeAccessParams.getMaskLength() == 0) {
					result = RFIDResults.RFID_API_PARAM_ERROR;
					InvalidUsageException inEx = new InvalidUsageException("WriteWait - writeAccessParams.Length", "ERROR_PARAM_ZERO_LENGTH");
					throw inEx;
				}
			}

			TagAccess tagAccess = new TagAccess();

			rfidGlobalData.currentAccessOpInfo.m_BlockPermalockAccessParams = tagAccess.new BlockPermalockAccessParams();

			rfidGlobalData.currentAccessOpInfo.m_BlockPermalockAccessParams = writeAccessParams;

			int accessParamIndex = 0;

			BitSet accessOpsAvailable = new BitSet(64);

			int accessCriteriaBitIndex;

			accessCriteriaBitIndex = ConfigureAccessCriteria(tagID);

			if (writeAccessParams.getAccessPassword() != 0) {

				result = this.ConfigureAccessPasswordParams(writeAccessParams.getAccessPassword());

				if (result != RFIDResults.RFID_API_SUCCESS) {
					LOGGER.log(Level.INFO, "BlockPermalock: Failed to ConfigureAccessPasswordParams :" + result.toString());
					return result;
				}

				// The access password op always takes bit 0. The main access op then takes bit 0
				// or bit 1, depending on whether a password was given.
				accessOpsAvailable.set(0, true);
				accessParamIndex++;
			}

			//BlockPermalock Params
			result = this.ConfigureBlockPermaLockAccessParams(writeAccessParams, (accessOpsAvailable.get(0) ? true : false), accessCriteriaBitIndex, (short) 1);

			if (result != RFIDResults.RFID_API_SUCCESS) {
				return result;
			}

			// accessParamIndex is 1 here only when a password op was configured, so this sets the
			// bit after it.
			accessOpsAvailable.set(accessParamIndex, true);

			int selectOpsBitMask = this.ConfigureSelectFilters(tagID);

			if (antennaInfo != null) {

				// Each listed antenna gets its own inventory parameters, wired to the same select
				// and access bitmasks.
				for (short antennaID : antennaInfo.getAntennaID()) {

					short invParamIndex = this.ConfigureInventoryParams(antennaID);

					this.UpdateAntennaConfigForAccessEvents(antennaID, invParamIndex, selectOpsBitMask, this.BitMaskArrayToULong(accessOpsAvailable));
				}

			} else {

				// Without an antenna list, every antenna from 1 up to the supported count is
				// configured.
				for (short antennaID = 1; antennaID <= rfidGlobalData.readerCapabilities.getNumAntennaSupported(); antennaID++) {

					short invParamIndex = this.ConfigureInventoryParams(antennaID);

					this.UpdateAntennaConfigForAccessEvents(antennaID, invParamIndex, selectOpsBitMask, this.BitMaskArrayToULong(accessOpsAvailable));
				}
			}

			this.EnablePacketTypeForAccess();

			TriggerInfo triggerInfo_Local = new TriggerInfo();

			triggerInfo_Local.StopTrigger = new StopTrigger();

			triggerInfo_Local.StopTrigger.setDurationMilliSeconds(STOP_TRIGGER_TYPE.STOP_TRIGGER_TYPE_TAG_OBSERVATION_WITH_TIMEOUT.getValue());
			triggerInfo_Local.StopTrigger.TagObservation.setN((short) 1);
			// The stop trigger ends after one tag observation or 500 ms.
			triggerInfo_Local.StopTrigger.TagObservation.setTimeout(500);

			stopTrigger = triggerInfo_Local.StopTrigger;

			if (stopTrigger != null)
				result = this.UpdateRadioStopTrigger(stopTrigger);

			// The access flags and memory bank are set before Start, so they are already in place
			// while the operation runs.
			ngeApi.getInventoryOperation().IsAccessOperation = true;
			ngeApi.getInventoryOperation().AccessOperationType = 8;
			ngeApi.getInventoryOperation().SelectedMemoryBankAccessOperation = writeAccessParams.getMemoryBank().getValue();

			// The caller's triggerInfo is not used. This method always starts with its own local
			// trigger.
			result = this.Start(triggerInfo_Local);

			// Clears the access flag when Start fails, so the inventory state does not keep
			// reporting an access operation.
			if (result != RFIDResults.RFID_API_SUCCESS) {
				ngeApi.getInventoryOperation().IsAccessOperation = false;
			} else {

				TagData blockPermaLockAccessTagData = new TagData();

				result = this.GetAccessTagData(tagID, blockPermaLockAccessTagData);

				// Success is reported only when the returned tag matches the requested tag ID and
				// the status is ACCESS_SUCCESS. Any other status is mapped to an RFIDResults
				// error.
				if (result == RFIDResults.RFID_API_SUCCESS) {
					if (tagID.equals(blockPermaLockAccessTagData.getTagID()) && (blockPermaLockAccessTagData.m_eOpStatus == ACCESS_OPERATION_STATUS.ACCESS_SUCCESS)) {

						// Copies the getter values into the m_ fields of the local TagData object.
						// The caller's tagData parameter is not filled.
						blockPermaLockAccessTagData.m_sTagID = blockPermaLockAccessTagData.getTagID();
						blockPermaLockAccessTagData.m_AntennaID = blockPermaLockAccessTagData.getAntennaID();
						blockPermaLockAccessTagData.m_CRC = blockPermaLockAccessTagData.getCRC();
						blockPermaLockAccessTagData.m_ChannelIndex = blockPermaLockAccessTagData.getChannelIndex();
						blockPermaLockAccessTagData.m_eMemoryBank = blockPermaLockAccessTagData.getMemoryBank();
						blockPermaLockAccessTagData.m_eOpCode = blockPermaLockAccessTagData.getOpCode();
						blockPermaLockAccessTagData.m_MemoryBankData = blockPermaLockAccessTagData.getMemoryBankData();
					} else {
						result = this.GetRFIDErrorFromAcessResult(blockPermaLockAccessTagData.m_eOpStatus);
					}
				}
			}
		} catch (InvalidUsageException e) {

			// result already holds the error code
		} catch (Exception exp) {

			// Any unexpected exception is reported as a parameter error.
			result = RFIDResults.RFID_API_PARAM_ERROR;
		}
		return result;
	}


	/**
	 * Starts a block write on the tags matched by accessFilter and returns once the operation has
	 * started.
	 */
	public RFIDResults BlockWrite(TagAccess.WriteAccessParams writeAccessParams,
								   AccessFilter accessFilter, AntennaInfo antennaInfo, TriggerInfo triggerInfo) {

		RFIDResults result = RFIDResults.RFID_API_SUCCESS;

		StopTrigger stopTrigger;

		if (ngeApi.getInventoryOperation().IsInventoryOperation) {
			return RFIDResults.RFID_INVENTORY_IN_PROGRESS;
		}

		try {

			if (writeAccessParams == null) {

				result = RFIDResults.RFID_API_PARAM_ERROR;
				InvalidUsageException inEx = new InvalidUsageException("WriteWait - writeAccessParams is null", "ERROR_PARAMETER_NULL");
				throw inEx;

			} else {

				if (writeAccessParams.getWriteData() == null) {
					result = RFIDResults.RFID_API_PARAM_ERROR;
					InvalidUsageException inEx = new InvalidUsageException("WriteWait - writeAccessParams.WriteData", "ERROR_PARAMETER_NULL");
					throw inEx;
				} else if (writeAccessParams.getWriteDataLength() == 0) {
					result = RFIDResults.RFID_API_PARAM_ERROR;
					InvalidUsageException inEx = new InvalidUsageException("WriteWait - writeAccessParams.Length", "ERROR_PARAM_ZERO_LENGTH");
					throw inEx;
				}

			}

			TagAccess tagAccess = new TagAccess();

			rfidGlobalData.currentAccessOpInfo.m_WriteAccessParams = tagAccess.new WriteAccessParams();

			rfidGlobalData.currentAccessOpInfo.m_WriteAccessParams = writeAccessParams;

			int accessParamIndex = 0;

			BitSet accessOpsAvailable = new BitSet(64);

			int accessCriteriaBitIndex;

			accessCriteriaBitIndex = ConfigureAccessCriteria(accessFilter);

			if (writeAccessParams.getAccessPassword() != 0) {

				result = this.ConfigureAccessPasswordParams(writeAccessParams.getAccessPassword());

				if (result != RFIDResults.RFID_API_SUCCESS) {
					return result;
				}

				accessOpsAvailable.set(0, true);
				accessParamIndex++;
			}

			//Write Params
			result = this.ConfigureBlockWriteAccessParams(writeAccessParams, (accessOpsAvailable.get(0) ? true : false), accessCriteriaBitIndex, (short) 0);

			if (result != RFIDResults.RFID_API_SUCCESS) {
				return result;
			}

			accessOpsAvailable.set(accessParamIndex, true);

			// BlockWrite takes an AccessFilter rather than a tag ID, so no select ops are attached
			// to the antennas.
			int selectOpsBitMask = 0x00000000;

			if (antennaInfo != null) {

				for (short antennaID : antennaInfo.getAntennaID()) {

					short invParamIndex = this.ConfigureInventoryParams(antennaID);

					this.UpdateAntennaConfigForAccessEvents(antennaID, invParamIndex, selectOpsBitMask, this.BitMaskArrayToULong(accessOpsAvailable));
				}

			} else {

				for (short antennaID = 1; antennaID <= rfidGlobalData.readerCapabilities.getNumAntennaSupported(); antennaID++) {

					short invParamIndex = this.ConfigureInventoryParams(antennaID);

					this.UpdateAntennaConfigForAccessEvents(antennaID, invParamIndex, selectOpsBitMask, this.BitMaskArrayToULong(accessOpsAvailable));
				}
			}

			this.EnablePacketTypeForAccess();

			TriggerInfo triggerInfo_Local = new TriggerInfo();

			triggerInfo_Local.StopTrigger = new StopTrigger();

			triggerInfo_Local.StopTrigger.setTriggerType(STOP_TRIGGER_TYPE.STOP_TRIGGER_TYPE_N_ATTEMPTS_WITH_TIMEOUT);
			// Stops after a single attempt.
			triggerInfo_Local.StopTrigger.NumAttempts.setN((short) 1);

			stopTrigger = triggerInfo_Local.StopTrigger;

			if (stopTrigger != null)
				result = this.UpdateRadioStopTrigger(stopTrigger);

			ngeApi.getInventoryOperation().IsAccessOperation = true;
			ngeApi.getInventoryOperation().AccessOperationType = 6;
			ngeApi.getInventoryOperation().SelectedMemoryBankAccessOperation = writeAccessParams.getMemoryBank().getValue();

			result = this.Start(triggerInfo_Local);

			// On failure the access flag is cleared. On success BlockWrite returns without reading
			// back any tag data.
			if (result != RFIDResults.RFID_API_SUCCESS) {
				ngeApi.getInventoryOperation().IsAccessOperation = false;
			}
		} catch (InvalidUsageException e) {

			// result already holds the error code
		} catch (Exception exp) {

			result = RFIDResults.RFID_API_PARAM_ERROR;
		}
		return result;
	}

	/**
	 * Blocking block write to a single tag. Uses the same success rule as BlockPermaLockWait.
	 */
	public RFIDResults BlockWriteWait(String tagID, TagAccess.WriteAccessParams writeAccessParams,
									   AntennaInfo antennaInfo, TriggerInfo triggerInfo) {

		RFIDResults result = RFIDResults.RFID_API_SUCCESS;

		StopTrigger stopTrigger;

		try {

			// This check is inside the try block, unlike in the other methods. The early return is
			// not affected by the catch blocks.
			if (ngeApi.getInventoryOperation().IsInventoryOperation) {
				return RFIDResults.RFID_INVENTORY_IN_PROGRESS;
			}

			if (tagID == null) {
				result = RFIDResults.RFID_API_PARAM_ERROR;
				InvalidUsageException inEx = new InvalidUsageException("WriteWait - tagID is null", "ERROR_PARAMETER_NULL");
				throw inEx;
			} else if (tagID.length() == 0) {
				result = RFIDResults.RFID_API_PARAM_ERROR;
				InvalidUsageException inEx = new InvalidUsageException("WriteWait - tagID is empty", "ERROR_PARAMETER_EMPTY");
				throw inEx;
			} else if (tagID.length() % 2 != 0) {
				result = RFIDResults.RFID_API_PARAM_ERROR;
				InvalidUsageException inEx = new InvalidUsageException("WriteWait - tagID is Invalid", "ERROR_PARAMETER_LENGTH_INVALID");
				throw inEx;
			}

			if (writeAccessParams == null) {

				result = RFIDResults.RFID_API_PARAM_ERROR;
				InvalidUsageException inEx = new InvalidUsageException("WriteWait - writeAccessParams is null", "ERROR_PARAMETER_NULL");
				throw inEx;

			} else {

				if (writeAccessParams.getWriteData() == null) {
					result = RFIDResults.RFID_API_PARAM_ERROR;
					InvalidUsageException inEx = new InvalidUsageException("WriteWait - writeAccessParams.WriteData", "ERROR_PARAMETER_NULL");
					throw inEx;
				} else if (writeAccessParams.getWriteDataLength() == 0) {
					result = RFIDResults.RFID_API_PARAM_ERROR;
					InvalidUsageException inEx = new InvalidUsageException("WriteWait - writeAccessParams.Length", "ERROR_PARAM_ZERO_LENGTH");
					throw inEx;
				}

			}

			TagAccess tagAccess = new TagAccess();

			rfidGlobalData.currentAccessOpInfo.m_WriteAccessParams = tagAccess.new WriteAccessParams();

			rfidGlobalData.currentAccessOpInfo.m_WriteAccessParams = writeAccessParams;

			int accessParamIndex = 0;

			BitSet accessOpsAvailable = new BitSet(64);

			int accessCriteriaBitIndex;

			accessCriteriaBitIndex = ConfigureAccessCriteria(tagID);

			if (writeAccessParams.getAccessPassword() != 0) {

				result = this.ConfigureAccessPasswordParams(writeAccessParams.getAccessPassword());

				if (result != RFIDResults.RFID_API_SUCCESS) {
					return result;
				}

				accessOpsAvailable.set(0, true);
				accessParamIndex++;
			}

			//Write Params
			result = this.ConfigureBlockWriteAccessParams(writeAccessParams, (accessOpsAvailable.get(0) ? true : false), accessCriteriaBitIndex, (short) 1);

			if (result != RFIDResults.RFID_API_SUCCESS) {
				return result;
			}

			accessOpsAvailable.set(accessParamIndex, true);

			this.ConfigureSelectFilters(tagID);

			if (antennaInfo != null) {

				for (short antennaID : antennaInfo.getAntennaID()) {

					short invParamIndex = this.ConfigureInventoryParams(antennaID);

					this.UpdateAntennaConfigForAccessEvents(antennaID, invParamIndex, this.ConfigureSelectFilters(tagID), this.BitMaskArrayToULong(accessOpsAvailable));
				}

			} else {

				for (short antennaID = 1; antennaID <= rfidGlobalData.readerCapabilities.getNumAntennaSupported(); antennaID++) {

					short invParamIndex = this.ConfigureInventoryParams(antennaID);

					this.UpdateAntennaConfigForAccessEvents(antennaID, invParamIndex, this.ConfigureSelectFilters(tagID), this.BitMaskArrayToULong(accessOpsAvailable));
				}
			}

			this.EnablePacketTypeForAccess();

			TriggerInfo triggerInfo_Local = new TriggerInfo();

			triggerInfo_Local.StopTrigger = new StopTrigger();

			triggerInfo_Local.StopTrigger.setTriggerType(STOP_TRIGGER_TYPE.STOP_TRIGGER_TYPE_TAG_OBSERVATION_WITH_TIMEOUT);
			triggerInfo_Local.StopTrigger.TagObservation.setN((short) 1);
			triggerInfo_Local.StopTrigger.TagObservation.setTimeout(500);

			stopTrigger = triggerInfo_Local.StopTrigger;

			// The result of updating the stop trigger is ignored here. It is not used by the Start
			// call that follows.
			if (stopTrigger != null)
				this.UpdateRadioStopTrigger(stopTrigger);

			ngeApi.getInventoryOperation().IsAccessOperation = true;
			ngeApi.getInventoryOperation().AccessOperationType = 6;
			ngeApi.getInventoryOperation().SelectedMemoryBankAccessOperation = writeAccessParams.getMemoryBank().getValue();

			result = this.Start(triggerInfo_Local);

			if (result != RFIDResults.RFID_API_SUCCESS) {
				ngeApi.getInventoryOperation().IsAccessOperation = false;
			} else {

				TagData writeAccessTagData = new TagData();

				result = this.GetAccessTagData(tagID, writeAccessTagData);

				if (result == RFIDResults.RFID_API_SUCCESS) {
					if (tagID.equals(writeAccessTagData.getTagID()) && (writeAccessTagData.m_eOpStatus == ACCESS_OPERATION_STATUS.ACCESS_SUCCESS)) {
						// the requested tag was written successfully
					} else {
						result = this.GetRFIDErrorFromAcessResult(writeAccessTagData.m_eOpStatus);
					}
				}
			}
		} catch (InvalidUsageException e) {

			// result already holds the error code
		} catch (Exception exp) {

			// result keeps its last value
		}
		return result;
	}

	/**
	 * Writes one NGE select op for each entry of the chosen pre-filter set, in ascending key
	 * order. Returns a bitmask of the parameter slots that were written successfully.
	 */
	public int ConfigSelectFilters(short filterIndexMask, int filterParamIndex, Antennas.SingulationControl singulationControl) {

		BitSet selectOpsAvailable = new BitSet(32);

		SelectOPs inventorySelectOps = null;

		// With no pre-filters, no select op is written and the returned mask is 0.
		if (rfidGlobalData.getPreFilterList().size() == 0) {
			LOGGER.log(Level.INFO, "pre filter list is empty");
			return 0;
		}

		// filterIndexMask is used as a 1-based position in the pre-filter list. A value larger
		// than the list size configures nothing and returns 0.
		if (rfidGlobalData.getPreFilterList().size() >= filterIndexMask) {

			TreeMap<Integer, PRE_FILTER> preFilter = (TreeMap<Integer, PRE_FILTER>) rfidGlobalData.getPreFilterList().get(filterIndexMask - 1);

			if (preFilter != null) {

				for (int i : preFilter.keySet()) {

					int filterIndex = i;

					inventorySelectOps = new SelectOPs();

					inventorySelectOps.Enable = 1;

					if (preFilter.get(filterIndex).filterAction == FILTER_ACTION.FILTER_ACTION_STATE_AWARE) {

						inventorySelectOps.Target = (byte) ConvertRFIDAPI4ActionTargetToNGEActionTarget(preFilter.get(filterIndex).filterActionParams.stateAwareParams.target);

						inventorySelectOps.Action = (byte) preFilter.get(filterIndex).filterActionParams.stateAwareParams.stateAwareAction.getValue();

						setTargetFromFilter = true;
					} else if (preFilter.get(filterIndex).filterAction == FILTER_ACTION.FILTER_ACTION_STATE_UNAWARE) {

						// map the state unaware action onto the NGE select action code
						int actionval = preFilter.get(filterIndex).filterActionParams.stateUnawareAction.getValue();
						// Indexed by the state unaware action value, so that value must be in the
						// range 0 to 5.
						byte[] nge_action = {0x0, 0x1, 0x2, 0x5, 0x4, 0x6};
						inventorySelectOps.Action = nge_action[actionval];

						// State unaware filters target the session of the singulation control, and
						// they also change that control's action settings.
						inventorySelectOps.Target = (byte) singulationControl.getSession().getValue();

						singulationControl.Action.setSLFlag(SL_FLAG.SL_ALL);

						singulationControl.Action.setPerformStateAwareSingulationAction(true);

						singulationControl.Action.setInventoryState(INVENTORY_STATE.INVENTORY_STATE_A);

					} else {

						singulationControl.Action.setInventoryState(INVENTORY_STATE.INVENTORY_STATE_A);
						singulationControl.Action.setPerformStateAwareSingulationAction(true);
						singulationControl.Action.setSLFlag(SL_FLAG.SL_ALL);
						inventorySelectOps.Target = (byte) singulationControl.getSession().getValue();
						setTargetFromFilter = true;
						inventorySelectOps.Action = 0;
					}

					inventorySelectOps.Membank = (byte) preFilter.get(filterIndex).memoryBank.getValue();

					if (!(preFilter.get(filterIndex).memoryBank == MEMORY_BANK.MEMORY_BANK_USER)) {
						MEMORY_BANK memoryBank = preFilter.get(filterIndex).memoryBank;
					}

					inventorySelectOps.Pointer = preFilter.get(filterIndex).bitOffset;

					inventorySelectOps.Mask = new ArrayList<Byte>();

					// Copies only the bytes that hold pattern bits, rounded up. For example, 12
					// bits copy (12 + 7) / 8 = 2 bytes, so tagPattern must have at least that
					// many.
					for (int k = 0; k < ((preFilter.get(filterIndex).tagPatternBitCount + 7) / 8); k++) {
						inventorySelectOps.Mask.add(preFilter.get(filterIndex).tagPattern[k]);
					}

					// The bit count is cast to a byte, so the value must fit in a byte.
					inventorySelectOps.Length = (byte) preFilter.get(filterIndex).tagPatternBitCount;

					if (preFilter.get(filterIndex).truncateAction == TRUNCATE_ACTION.TRUNCATE_ACTION_TRUNCATE) {

						int truncationPattern;

						// A pattern is built from the mask only when the filter starts at or
						// before bit 16 and runs past bit 21. Otherwise the fixed 0x30000000 is
						// used.
						if (preFilter.get(filterIndex).bitOffset <= 16 && ((inventorySelectOps.Length + preFilter.get(filterIndex).bitOffset) > 21)) {
							truncationPattern = 0x00000000;

							// Packs at most the first four whole mask bytes into the int, first
							// byte in the top position. A trailing partial byte is left out.
							for (int k = 0; (k < 4) && (k < (inventorySelectOps.Length / 8)); k++) {
								truncationPattern |= (inventorySelectOps.Mask.get(k) << (8 * (3 - k)));
							}

							// Shifts the packed mask so that its bits line up with a pointer of
							// 16.
							truncationPattern <<= (16 - inventorySelectOps.Pointer);
						} else {
							truncationPattern = 0x30000000;
						}

						// Worked example for the non-pattern branch: 0x30000000 & 0xF8000000
						// shifted right 23 gives 96. With Length 64 and bitOffset 32,
						// truncateLength is 96 - (64 + 32 - 32) = 32, so Truncate becomes 53. A
						// negative result turns truncation off.
						int truncateLength = ((truncationPattern & 0xF8000000) >> 23) - (inventorySelectOps.Length + preFilter.get(filterIndex).bitOffset - 32);

						if (truncateLength >= 0) {

							inventorySelectOps.Truncate = (short) (truncateLength + 21);
						} else {
							inventorySelectOps.Truncate = 0;
						}
					} else {
						inventorySelectOps.Truncate = 0;
					}

					try {
						// select op parameters are numbered from 256 on
						ngeApi.NGE_setParam((short) (filterParamIndex + 256), inventorySelectOps);
						// Parameter index n is recorded in bit n - 1, so index 1 maps to bit 0 of
						// the returned mask. A filter whose NGE_setParam throws leaves its bit
						// clear and does not use up an index.
						selectOpsAvailable.set(filterParamIndex - 1, true);
						filterParamIndex++;
					} catch (Exception e) {

					}

					// Stops after index 32, because the returned mask is 32 bits wide.
					if (filterParamIndex == 33) {
						break;
					}
				}

				// Every path that passes the empty-list check stores the singulation control and
				// the next free parameter index in these fields.
				ngeAdapter_ConfigSelectFilters_singulationControl = singulationControl;
				ngeAdapter_ConfigSelectFilters_filterParamIndex = filterParamIndex;

				return (int) BitArrayToUint32(selectOpsAvailable);
			} else {
				ngeAdapter_ConfigSelectFilters_singulationControl = singulationControl;
				ngeAdapter_ConfigSelectFilters_filterParamIndex = filterParamIndex;

				return 0;
			}
		}

		ngeAdapter_ConfigSelectFilters_singulationControl = singulationControl;
		ngeAdapter_ConfigSelectFilters_filterParamIndex = filterParamIndex;

		return 0;
	}
}
