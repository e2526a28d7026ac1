/*
 * Keeps one reader's configuration in memory and validates changes to it. It covers per-antenna
 * pre-filters and their shared filter action, an access-operation sequence keyed by generated IDs,
 * per-antenna RF configs and singulation settings, triggers, and other settings reached through
 * plain getters and setters. Antenna IDs are 1-based and map to list slot antennaID - 1; in the
 * pre-filter and singulation calls, 0 means every antenna. preFilterList, m_UserPreFilterAction
 * and OpSequence start null and must be supplied through setters before the calls that index them.
 * readerCapabilities supplies the limits those calls check, and validation failures come back as
 * RFIDResults codes.
 */
package com.zebra.rfid.api3;

import com.zebra.rfid.api3.common.UserNVM;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class RfidGlobalData {
    public static final IRFIDLogger LOGGER = IRFIDLogger.getLogger(RfidGlobalData.class.toString());
    /**
     * One FILTER_ACTION per antenna slot, read and written by InsertPrefilter so that all filters
     * on an antenna share one action. FILTER_ACTION_DEFAULT in a slot lets the next filter added
     * there set it. The list must hold an entry for every slot that filters are added to, and it
     * is separate from userPreFilterAction, which only its getter and setter touch.
     */
    List<FILTER_ACTION> m_UserPreFilterAction;
    /**
     * Operation and index from the latest AddOperationToAccessSequence call. They are kept even
     * when that call failed, in which case the index is the caller's argument rather than a
     * generated ID.
     */
    TagAccess.Sequence.Operation AddOperationToAccessSequence_operation;
    int AddOperationToAccessSequence_operationIndex;
    /**
     * Last ID handed out by GenerateUniqueID; since it starts at 0, the first ID is 1.
     */
    private int msgIDCounter;
    protected UpdateStatus FirmwareUpdateStatus=new UpdateStatus();
    protected BATTERY_EVENT battery_event;
    protected HANDHELD_TRIGGER_TYPE handheld_trigger_type;
    protected HANDHELD_TRIGGER_EVENT_DATA handheld_trigger_event_data;
    /**
     * One map per antenna slot, from filter index to filter, so slot 0 is antenna 1. A null slot
     * means no filters, and DeletePrefilters sets a slot back to null when it clears it. The list
     * must already have one element per antenna, because the code uses get and set and never add.
     */
    List<TreeMap<Integer, PRE_FILTER>> preFilterList;
    /**
     * RF config per antenna ID; Deinit sets it to null, and either add method creates a new one.
     */
    TreeMap<Short, ANTENNA_RF_CONFIG> antennaRfConfigList = new TreeMap<>();
    /**
     * Written by GetAntennaRfConfig: the stored config when one is found, otherwise the argument
     * passed in.
     */
    ANTENNA_RF_CONFIG rfidGlobalDataAntennaRFConfig;
    ReaderCapabilities readerCapabilities = new ReaderCapabilities();
    TreeMap<Short, ANTENNA_EVENT_TYPE> antennaState = new TreeMap<>();
    TreeMap<Short, com.zebra.rfid.api3.common.ANTENNA_EVENT_TYPE> AntennaState;
    public Antennas.SingulationControl rfidGlobalDataSingulationControl;
    /**
     * One SingulationControlInfo per antenna slot; setSingulationControl with antennaID 0 fills an
     * empty list with one entry per supported antenna.
     */
    List<SingulationControlInfo> singulationInfoArray = new ArrayList<>();
    List<FILTER_ACTION> userPreFilterAction = new ArrayList<>();
    /**
     * Operations keyed by the IDs from GenerateUniqueID; null until the one-argument getOpSequence
     * sets it.
     */
    protected TreeMap<Integer, TagAccess.Sequence.Operation> OpSequence;
    AccessOperationParams currentAccessOpInfo = new AccessOperationParams();
    private TriggerInfo triggerInfo = new TriggerInfo();
    ReportFilterRssi reportFilterRssi;
    protected short[] AntennaOlioMap;
    protected int debounceTime;
    public List<GPI> gpiPorts;
    private UserNVM userNVM;
    private UserNVM userNVM2;
    ActiveRegionInfo activeRegionInfo;
    CommunicationStandardInfo activeCommunicationStandardInfo;
    boolean IsBrandIDCheckEnable;
    TagStorageSettings tagStorageSettings;
    private int ALL_ANTENNA_CONFIG = 0;

    // IDs wrap around after 9999
    private int GenerateUniqueID() {
        // At 9999 the counter is reset to 0 and then incremented, so IDs run from 1 to 9999 and
        // the ID after 9999 is 1. 0 is never returned, which keeps it free as the delete-all value
        // in DeleteOperationFromAccessSequence.
        if (msgIDCounter == 9999) {
            msgIDCounter = 0;
        }
        return ++msgIDCounter;
    }

    /**
     * Sums the filters over all antenna slots, skipping null slots, and returns 0 when the list is
     * null or empty; slots holding 2 filters, none and 1 filter give 3. AddPrefilter compares this
     * all-antenna total, not a per-antenna count, with the reader maximum.
     */
    private int GetTotalPreFilterCount() {
        int total = 0;
        if (preFilterList != null && preFilterList.size() > 0) {
            for (int index = 0; index < preFilterList.size(); index++) {
                if (preFilterList.get(index) != null) {
                    total += preFilterList.get(index).size();
                }

            }
        }
        return total;
    }

    /**
     * Adds one filter to slot antennaID - 1 of both preFilterList and m_UserPreFilterAction, so
     * both lists must already hold that slot. If the slot has filters, a stored
     * FILTER_ACTION_DEFAULT is replaced by the new filter's action, while a different non-default
     * action rejects the filter with RFID_API_PARAM_ERROR and stores nothing. An empty or null
     * slot always takes the new action. The filter is then put under newFilterIndex, replacing any
     * filter already at that key.
     */
    private RFIDResults InsertPrefilter(short antennaID, int newFilterIndex, PRE_FILTER prefilter) {
        RFIDResults results = RFIDResults.RFID_API_SUCCESS;
        if (preFilterList != null) {
            if ((preFilterList.get(antennaID - 1) != null) && (preFilterList.get(antennaID - 1).size() > 0)) {
                if ((FILTER_ACTION.FILTER_ACTION_DEFAULT == m_UserPreFilterAction.get(antennaID - 1))) {
                    m_UserPreFilterAction.set(antennaID - 1, prefilter.filterAction);
                } else {
                    if ((m_UserPreFilterAction.get(antennaID - 1) != prefilter.filterAction))
                        return results = RFIDResults.RFID_API_PARAM_ERROR;  // filters on one antenna must share the same action
                }
            } else {
                m_UserPreFilterAction.set(antennaID - 1, prefilter.filterAction);
            }
        } else {
            m_UserPreFilterAction.set(antennaID - 1, prefilter.filterAction);
        }
        if (RFIDResults.RFID_API_SUCCESS == results) {
            PreFilters rfidGlobalDataAntennaPreFilters = new PreFilters();
            PreFilters.PreFilter preFilter = rfidGlobalDataAntennaPreFilters.new PreFilter();
            // A null slot is replaced by a new map holding the filter.
            if (preFilterList.get(antennaID - 1) == null) {
                TreeMap<Integer, PRE_FILTER> filterInfo = new TreeMap<>();
                filterInfo.put(newFilterIndex, prefilter);
                preFilterList.set(antennaID - 1, filterInfo);
            } else {
                preFilterList.get(antennaID - 1).put(newFilterIndex, prefilter);
            }
            System.out.println("Added newFilterIndex " + newFilterIndex + " to Antenna " + antennaID);
        }
        return results;
    }

    /**
     * Starts with immediate start and stop triggers and zero debounce time; the filter lists,
     * OpSequence and most other fields stay null until their setters run.
     */
    public RfidGlobalData() {
        triggerInfo.StartTrigger = new StartTrigger();
        triggerInfo.StopTrigger = new StopTrigger();
        triggerInfo.StartTrigger.setTriggerType(START_TRIGGER_TYPE.START_TRIGGER_TYPE_IMMEDIATE);
        triggerInfo.StopTrigger.setTriggerType(STOP_TRIGGER_TYPE.STOP_TRIGGER_TYPE_IMMEDIATE);
        debounceTime = 0;
    }

    /**
     * Stores the config under antennaID, replacing any earlier one, and recreates the map if
     * Deinit set it to null. The result is always RFID_API_SUCCESS, and addAntennaRfConfig behaves
     * the same way.
     */
    public RFIDResults AddAntennaRfConfig(short antennaID, ANTENNA_RF_CONFIG RFIDGlobalDataAntenRFconfig) {
        RFIDResults results = RFIDResults.RFID_API_SUCCESS;
        if (antennaRfConfigList != null && antennaRfConfigList.size() > 0) {
            if (antennaRfConfigList.containsKey(antennaID)) {
            }
        } else if (antennaRfConfigList == null) {
            antennaRfConfigList = new TreeMap<>();

        }
        antennaRfConfigList.put(antennaID, RFIDGlobalDataAntenRFconfig);
        return results;
    }

    /**
     * Once the sequence holds the reader maximum, the call returns
     * RFID_ACCESS_SEQUENCE_MAX_OP_EXCEEDED; with a maximum of 8 and 8 operations stored, nothing
     * is added. Otherwise the operationIndex argument is replaced by a fresh ID from
     * GenerateUniqueID, which is written into the operation and used as its key. OpSequence must
     * be set beforehand.
     */
    public RFIDResults AddOperationToAccessSequence(TagAccess.Sequence.Operation operation, int operationIndex) {
        RFIDResults results = RFIDResults.RFID_API_SUCCESS;
        if (OpSequence.size() >= readerCapabilities.getMaxNumOperationsInAccessSequence()) {
            results = RFIDResults.RFID_ACCESS_SEQUENCE_MAX_OP_EXCEEDED;
        } else {
            operationIndex = GenerateUniqueID();
            operation.m_nOperationIndex = operationIndex;
            TreeMap<Integer, TagAccess.Sequence.Operation> singleOpSequence = new TreeMap<>();
            OpSequence.put(operationIndex, operation);
        }
        AddOperationToAccessSequence_operation = operation;
        AddOperationToAccessSequence_operationIndex = operationIndex;
        return results;
    }

    public RFIDResults AddPrefilter(short antennaID, PRE_FILTER prefilter) {
        // Checks run in order: antenna range 0 to the antenna count, the reserved memory bank, the
        // filter action, then filter capacity. The action check runs even after a range failure
        // and can overwrite that result, so an out-of-range antenna with action value 7 returns
        // RFID_API_PARAM_ERROR.
        RFIDResults results = RFIDResults.RFID_API_SUCCESS;

        //check validation of antennaID
        if (antennaID >= 0 && antennaID <= readerCapabilities.m_nNumAntennaSupported) {
            //parameter check bankselect
            if (MEMORY_BANK.MEMORY_BANK_RESERVED == prefilter.memoryBank) {
                results = RFIDResults.RFID_API_PARAM_ERROR;
            }
        } else {
            results = RFIDResults.RFID_API_PARAM_OUT_OF_RANGE;
        }
        boolean m_bIsTagInventoryStateAwareSingulationSupported = readerCapabilities.m_bIsTagInventoryStateAwareSingulationSupported;
        // Action values 0 and 2 are accepted, and value 1 only when the reader supports
        // state-aware singulation; any other value yields RFID_API_PARAM_ERROR.
        switch (prefilter.filterAction.getValue()) {
            case 0:
                break;
            case 1:
                if (!m_bIsTagInventoryStateAwareSingulationSupported) {
                    results = RFIDResults.RFID_API_PARAM_ERROR;
                }
                break;
            case 2:
                break;
            default:
                results = RFIDResults.RFID_API_PARAM_ERROR;
        }

        if (RFIDResults.RFID_API_SUCCESS == results) {
            // The limit is compared with the total already stored on all antennas, before the new
            // filter is counted; when antennaID is 0, the loop tests that same total on each pass.
            int int_MaxNumPreFilters = readerCapabilities.m_nMaxNumPreFilters;
            if (0 == antennaID) {
                for (int i = 0; i < readerCapabilities.m_nNumAntennaSupported; i++) {
                    int count = GetTotalPreFilterCount();
                    if (count >= int_MaxNumPreFilters) {
                        results = RFIDResults.RFID_FILTER_MAX_FILTERS_EXCEEDED;
                        break;
                    }
                }
            } else if (GetTotalPreFilterCount() >= int_MaxNumPreFilters) {
                results = RFIDResults.RFID_FILTER_MAX_FILTERS_EXCEEDED;
            }
        }

        if (RFIDResults.RFID_API_SUCCESS == results) {
            // On one antenna that already holds filters the new index follows its highest one.
            // Otherwise it is the current total divided by the antenna count: with 4 antennas and
            // 8 filters stored, the index is 2; the same index is used on each antenna when
            // antennaID is 0.
            TreeMap<Integer, PRE_FILTER> antennaFilters = (0 != antennaID) ? preFilterList.get(antennaID - 1) : null;
            int nFilterIndex = (antennaFilters != null && !antennaFilters.isEmpty()) ? antennaFilters.lastKey() + 1
                    : GetTotalPreFilterCount() / readerCapabilities.getNumAntennaSupported();
            // The chosen index is written into the filter itself; with antennaID 0, the same
            // PRE_FILTER object is stored in each antenna's map.
            prefilter.m_nFilterIndex = nFilterIndex;
            if (0 != antennaID) {
                results = InsertPrefilter(antennaID, nFilterIndex, prefilter);
            } else {
                // antenna IDs are 1-based
                for (int i = 0; i < readerCapabilities.m_nNumAntennaSupported; i++) {
                    // A failure stops the loop, and earlier antennas keep the filter. For example,
                    // if antenna 2 holds filters with another action, antenna 1 keeps the new
                    // filter, antenna 2 returns RFID_API_PARAM_ERROR, and antennas 3 and 4 are
                    // skipped.
                    if (RFIDResults.RFID_API_SUCCESS == results) {
                        results = InsertPrefilter((short) (i + 1), nFilterIndex, prefilter);
                    } else {
                        break;
                    }
                }
            }
        }
        return results;
    }

    public TreeMap<Integer, TagAccess.Sequence.Operation> getOpSequence() {
        return this.OpSequence;
    }

    /**
     * This overload replaces the sequence map. It and DeleteOperationFromAccessSequence(0) are the
     * only methods here that give OpSequence a map.
     */
    public void getOpSequence(TreeMap<Integer, TagAccess.Sequence.Operation> OpSequence) {
        this.OpSequence = OpSequence;
    }

    /**
     * Drops the config map and the capabilities. AddAntennaRfConfig recreates the map, but calls
     * that read readerCapabilities need setReaderCapabilities first.
     */
    public void Deinit() {
        this.antennaRfConfigList = null;
        this.readerCapabilities = null;
    }

    public RFIDResults DeleteOperationFromAccessSequence(int operationIndex) {
        RFIDResults results = RFIDResults.RFID_API_SUCCESS;
        // Index 0 clears the whole sequence by swapping in a new empty map, and a map obtained
        // earlier from getOpSequence keeps the old operations. Generated IDs are never 0, so no
        // stored operation is mistaken for this case.
        if (operationIndex == 0) {
            TreeMap<Integer, TagAccess.Sequence.Operation> singleOpSequence = new TreeMap<>();
            OpSequence = singleOpSequence;
        } else {
            if (OpSequence.containsKey(operationIndex)) {
                OpSequence.remove(operationIndex);
                System.out.println("Deleted access sequence " + operationIndex);
            } else {
                results = RFIDResults.RFID_API_PARAM_ERROR;
                System.out.println("Invalid Index:" + operationIndex);
            }
        }
        return results;
    }

    /**
     * Here operationIndex is a filter index. For one antenna, index 0 removes all of its filters
     * by nulling the slot, and any other index removes that one entry. antennaID 0 instead removes
     * only the given index from every antenna, and a null preFilterList gives
     * RFID_FILTER_NO_FILTER.
     */
    public RFIDResults DeletePrefilters(short antennaID, int operationIndex) {
        RFIDResults results = RFIDResults.RFID_API_SUCCESS;
        if (preFilterList != null) {
            // Range and emptiness are checked only for a specific antenna. A negative ID or one
            // above the antenna count is out of range, and an antenna with no filters yields
            // RFID_FILTER_NO_FILTER before any index is looked at.
            if (antennaID != 0) {
                if (antennaID < 0 || antennaID > readerCapabilities.getNumAntennaSupported()) {
                    results = RFIDResults.RFID_API_PARAM_OUT_OF_RANGE;
                } else {
                    if ((antennaID != 0) && (preFilterList.get(antennaID - 1) == null || preFilterList.get(antennaID - 1).size() == 0)) {
                        results = RFIDResults.RFID_FILTER_NO_FILTER;
                    }
                }
            }
            if (results == RFIDResults.RFID_API_SUCCESS) {
                if (antennaID != 0) {
                    if (operationIndex == 0 && preFilterList.get(antennaID - 1) != null && preFilterList.get(antennaID - 1).size() > 0) {
                        preFilterList.set(antennaID - 1, null);
                    } else if (preFilterList.get(antennaID - 1).containsKey(operationIndex)) {
                        preFilterList.get(antennaID - 1).remove(operationIndex);
                    } else {
                        results = RFIDResults.RFID_FILTER_INVALID_INDEX;
                    }
                } else {
                    boolean isfilterSet = false;
                    // On each antenna a slot whose only filter has the given index is cleared;
                    // otherwise only the given index is removed. The result is "no filter"
                    // unless at least one removal happened on some antenna.
                    for (short i = 0; i < readerCapabilities.getNumAntennaSupported(); i++) {
                        // Each antenna without the index sets RFID_FILTER_INVALID_INDEX. So if
                        // antenna 1 holds the index and antenna 2 does not, the call returns
                        // RFID_FILTER_INVALID_INDEX even though antenna 1's filter is gone. With
                        // operationIndex 0, only entries keyed 0 are removed here.
                        if ((preFilterList.get(i) != null) && (preFilterList.get(i).size() == 1) && preFilterList.get(i).containsKey(operationIndex)) {
                            preFilterList.set(i, null);
                            isfilterSet = true;
                        } else {
                            if (preFilterList.get(i) != null && preFilterList.get(i).containsKey(operationIndex)) {
                                preFilterList.get(i).remove(operationIndex);
                                isfilterSet = true;
                            } else {
                                results = RFIDResults.RFID_FILTER_INVALID_INDEX;
                            }
                        }
                    }
                    if (!isfilterSet) {
                        results = RFIDResults.RFID_FILTER_NO_FILTER;
                    }
                }
            }
        } else {
            results = RFIDResults.RFID_FILTER_NO_FILTER;
        }
        return results;
    }

    /**
     * A match reaches the caller through rfidGlobalDataAntennaRFConfig, because assigning the
     * parameter is not visible outside. A missing antennaID gives RFID_CONFIG_GET_FAILED, and the
     * field then holds the argument passed in.
     */
    public RFIDResults GetAntennaRfConfig(short antennaID, ANTENNA_RF_CONFIG RFIDGlobalDataAntenRFconfig) {
        RFIDResults results = RFIDResults.RFID_API_SUCCESS;
        if (antennaRfConfigList != null && antennaRfConfigList.size() > 0 && antennaRfConfigList.containsKey(antennaID))
            RFIDGlobalDataAntenRFconfig = antennaRfConfigList.get(antennaID);
        else
            results = RFIDResults.RFID_CONFIG_GET_FAILED;
        rfidGlobalDataAntennaRFConfig = RFIDGlobalDataAntenRFconfig;
        return results;
    }

    public TagStorageSettings GetTagStorageSettings() {
        return tagStorageSettings;
    }

    public void SetTagStorageSettings(TagStorageSettings settings) {
        this.tagStorageSettings = settings;
    }

    public RFIDResults addAntennaRfConfig(short antennaID, ANTENNA_RF_CONFIG antenRFconfig) {
        RFIDResults results = RFIDResults.RFID_API_SUCCESS;
        if (antennaRfConfigList != null && antennaRfConfigList.size() > 0) {
            if (antennaRfConfigList.containsKey(antennaID)) {
            }
        } else if (antennaRfConfigList == null) {
            antennaRfConfigList = new TreeMap<>();
        }
        antennaRfConfigList.put(antennaID, antenRFconfig);
        return results;
    }

    public CommunicationStandardInfo getActiveCommunicationStandardInfo() {
        return activeCommunicationStandardInfo;
    }

    public ActiveRegionInfo getActiveRegionInfo() {
        return activeRegionInfo;
    }

    public short[] getAntennaOlioMap() {
        return AntennaOlioMap;
    }

    public TreeMap<Short, ANTENNA_EVENT_TYPE> getAntennaState() {
        return antennaState;
    }

    public int getDebounceTime() {
        return debounceTime;
    }

    public List<GPI> getGpiPorts() {
        return gpiPorts;
    }

    /**
     * Returns the per-antenna action list that InsertPrefilter enforces, not userPreFilterAction.
     */
    public List<FILTER_ACTION> getM_UserPreFilterActionction() {
        return m_UserPreFilterAction;
    }

    public List<TreeMap<Integer, PRE_FILTER>> getPreFilterList() {
        return preFilterList;
    }

    /**
     * Gets reader capabilities.
     *
     * @return reader capabilities
     */
    public ReaderCapabilities getReaderCapabilities() {
        return readerCapabilities;
    }

    public ReportFilterRssi getReportFilterRssi() {
        return reportFilterRssi;
    }

    /**
     * Copies six values from antenna antennaID's stored control into the caller's object, which
     * must be non-null: inventory state, state-aware flag, SL flag, session, tag population and
     * transit time. The caller's Action is first replaced by a new one, so the stored Action is
     * not shared. antennaID is read as slot antennaID - 1, so 0 does not mean all antennas here.
     * An empty list or a slot without a control gives RFID_API_UNKNOWN_ERROR.
     */
    public RFIDResults getSingulationControl(short antennaID, Antennas.SingulationControl antena_singulation) {
        RFIDResults results = RFIDResults.RFID_API_SUCCESS;
        if (singulationInfoArray != null && singulationInfoArray.size() != 0 && singulationInfoArray.get(antennaID - 1).singulationControl != null) {
            Antennas antennaInfo = new Antennas(ALL_ANTENNA_CONFIG, readerCapabilities.m_nNumAntennaSupported);
            antena_singulation.Action = new Antennas.SingulationControl().Action;
            antena_singulation.Action.setInventoryState(singulationInfoArray.get(antennaID - 1).singulationControl.Action.getInventoryState());
            antena_singulation.Action.setPerformStateAwareSingulationAction(singulationInfoArray.get(antennaID - 1).singulationControl.Action.isPerformStateAwareSingulationActionSet());
            antena_singulation.Action.setSLFlag(singulationInfoArray.get(antennaID - 1).singulationControl.Action.getSLFlag());
            antena_singulation.setSession(singulationInfoArray.get(antennaID - 1).singulationControl.getSession());
            antena_singulation.setTagPopulation(singulationInfoArray.get(antennaID - 1).singulationControl.getTagPopulation());
            antena_singulation.setTagTransitTime(singulationInfoArray.get(antennaID - 1).singulationControl.getTagTransitTime());
        } else {
            results = RFIDResults.RFID_API_UNKNOWN_ERROR;
        }
        return results;
    }

    public List<SingulationControlInfo> getSingulationInfoArray() {
        return singulationInfoArray;
    }

    public TriggerInfo getTriggerInfo() {
        return triggerInfo;
    }

    public UserNVM getUserNVM() {
        return userNVM;
    }

    public UserNVM getUserNVM2() {
        return userNVM2;
    }

    public List<FILTER_ACTION> getUserPreFilterAction() {
        return userPreFilterAction;
    }

    /**
     * Returns a fixed string equal to the initial value of SdkVersion.sdk_version.
     */
    public String getVersionInfo() {
        return "2.0.3.162";
    }

    public boolean isBrandIDCheckEnable() {
        return IsBrandIDCheckEnable;
    }

    public void setActiveCommunicationStandardInfo(CommunicationStandardInfo activeCommunicationStandardInfo) {
        this.activeCommunicationStandardInfo = activeCommunicationStandardInfo;
    }

    public void setActiveRegionInfo(ActiveRegionInfo activeRegionInfo) {
        this.activeRegionInfo = activeRegionInfo;
    }

    public void setAntennaOlioMap(short[] antennaOlioMap) {
        AntennaOlioMap = antennaOlioMap;
    }

    public void setAntennaState(TreeMap<Short, ANTENNA_EVENT_TYPE> antenaState) {
        this.antennaState = antenaState;
    }

    public void setBrandIDCheckEnable(boolean brandIDCheckEnable) {
        IsBrandIDCheckEnable = brandIDCheckEnable;
    }

    public void setDebounceTime(int debounceTime) {
        this.debounceTime = debounceTime;
    }

    public void setGpiPorts(List<GPI> gpiPorts) {
        this.gpiPorts = gpiPorts;
    }

    public void setM_UserPreFilterActionction(List<FILTER_ACTION> m_UserPreFilterAction) {
        this.m_UserPreFilterAction = m_UserPreFilterAction;
    }

    public void setPreFilterList(List<TreeMap<Integer, PRE_FILTER>> preFilterList) {
        this.preFilterList = preFilterList;
    }

    /**
     * Sets reader capabilities.
     *
     * @param readerCapabilities the reader capabilities
     */
    public void setReaderCapabilities(ReaderCapabilities readerCapabilities) {
        this.readerCapabilities = readerCapabilities;
    }

    public void setReportFilterRssi(ReportFilterRssi reportFilterRssi) {
        this.reportFilterRssi = reportFilterRssi;
    }

    /**
     * Rejects a control that asks for state-aware singulation when the reader lacks it. With
     * antennaID 0, the one control object goes into each antenna slot, so later changes to it show
     * on every antenna. A nonzero ID writes slot antennaID - 1, which must already exist, and each
     * written slot has readerDefaults cleared.
     */
    public RFIDResults setSingulationControl(short antennaID, Antennas.SingulationControl singulationControl1) {
        RFIDResults results = RFIDResults.RFID_API_SUCCESS;
        boolean m_bIsTagInventoryStateAwareSingulationSupported = readerCapabilities.isTagInventoryStateAwareSingulationSupported();
        if (singulationControl1.Action.isPerformStateAwareSingulationActionSet() && !m_bIsTagInventoryStateAwareSingulationSupported) {
            results = RFIDResults.RFID_API_PARAM_ERROR;
        } else {
            if (antennaID == 0) {
                if (singulationInfoArray != null && singulationInfoArray.size() > 0) {
                    for (short i = 0; i < readerCapabilities.getNumAntennaSupported(); i++) {
                        singulationInfoArray.get(i).readerDefaults = false;
                        singulationInfoArray.get(i).singulationControl = singulationControl1;
                    }
                } else {
                    // Reached when the list is empty: one entry is added for each antenna.
                    for (short i = 0; i < readerCapabilities.getNumAntennaSupported(); i++) {
                        singulationInfoArray.add(new SingulationControlInfo());
                        singulationInfoArray.get(i).readerDefaults = false;
                        singulationInfoArray.get(i).singulationControl = singulationControl1;
                    }
                }
            } else {
                singulationInfoArray.get(antennaID - 1).readerDefaults = false;
                singulationInfoArray.get(antennaID - 1).singulationControl = singulationControl1;
            }
        }
        return results;
    }

    public void setSingulationInfoArray(List<SingulationControlInfo> singulationInfoArray) {
        this.singulationInfoArray = singulationInfoArray;
    }

    public void setTriggerInfo(TriggerInfo triggerInfo) {
        this.triggerInfo = triggerInfo;
    }

    public void setUserNVM(UserNVM userNVM) {
        this.userNVM = userNVM;
    }

    public void setUserNVM2(UserNVM userNVM2) {
        this.userNVM2 = userNVM2;
    }

    public void setUserPreFilterAction(List<FILTER_ACTION> userPreFilterAction) {
        this.userPreFilterAction = userPreFilterAction;
    }
}
