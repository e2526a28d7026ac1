/*
 * Builds one SUPPORTEDLINKPROFILES response from a data line that describes a single link profile.
 * Numeric labels are read through HeaderMetaData.number, and the three constant-named labels are
 * resolved with each enum's valueOf. The conformance flag goes through ASCIIUtil's boolean parser.
 * Each label is looked up on its own, so the order of labels in the header does not matter.
 */
package com.zebra.ASCII_SDK;

import com.zebra.rfid.ZIOTC_SDK.RESPONSE_TYPE;
import com.zebra.rfid.ZIOTC_SDK.ResponseMsg;

/**
 * A data line with one link profile (getsupportedlinkprofiles) under the labels RFModeIndex:,
 * BDR:, M:, FLM:, PIE:, MinTari:, MaxTari:, StepTari:, SpectralMaskIndicator:,
 * EPCHAGTCConformance:, DivideRatio:. Numbers are decimal, the conformance flag is true/1 or
 * false/0, and M, FLM, SpectralMaskIndicator and DivideRatio are the names of their constants
 * (MV_FM0, PR_ASK, SMI_MI, DR_8 …).
 */
public class Response_SupportedLinkProfiles extends ResponseMsg {

    public int RFModeIndex;
    public int BDR;
    public ENUM_MODULATION M;
    public ENUM_FORWARD_LINK_MODULATION FLM;
    public int PIE;
    public int MinTari;
    public int MaxTari;
    public int StepTari;
    public ENUM_SPECTRAL_MASK_INDICATOR SpectralMaskIndicator;
    public boolean EPCHAGTCConformance;
    public ENUM_DEVIDE_RATIO DivideRatio;

    @Override
    public RESPONSE_TYPE getResponseType() {
        return RESPONSE_TYPE.SUPPORTEDLINKPROFILES;
    }

    static Response_SupportedLinkProfiles FromString(String line, HeaderMetaData header) {
        Response_SupportedLinkProfiles profile = new Response_SupportedLinkProfiles();
        // The tari values are stored as read, and nothing here relates MinTari, MaxTari and
        // StepTari to each other.
        profile.RFModeIndex = header.number(line, "RFModeIndex");
        profile.BDR = header.number(line, "BDR");
        profile.PIE = header.number(line, "PIE");
        profile.MinTari = header.number(line, "MinTari");
        profile.MaxTari = header.number(line, "MaxTari");
        profile.StepTari = header.number(line, "StepTari");
        // value is reused for every text field. A null field leaves the enum field null, but a
        // name that is not a constant throws IllegalArgumentException from valueOf, so the
        // reader's names must match the constants exactly, case included.
        String value = header.text(line, "M");
        profile.M = value == null ? null : ENUM_MODULATION.valueOf(value);
        value = header.text(line, "FLM");
        profile.FLM = value == null ? null : ENUM_FORWARD_LINK_MODULATION.valueOf(value);
        value = header.text(line, "SpectralMaskIndicator");
        profile.SpectralMaskIndicator = value == null ? null : ENUM_SPECTRAL_MASK_INDICATOR.valueOf(value);
        value = header.text(line, "DivideRatio");
        profile.DivideRatio = value == null ? null : ENUM_DEVIDE_RATIO.valueOf(value);
        // An absent conformance field gives false, because the target is a primitive boolean and
        // cannot hold null.
        value = header.text(line, "EPCHAGTCConformance");
        profile.EPCHAGTCConformance = value != null && (boolean) ASCIIUtil.ParseValueTypeFromString(value, "boolean");
        return profile;
    }
}
