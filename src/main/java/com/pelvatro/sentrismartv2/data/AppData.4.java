package com.pelvatro.sentrismartv2.data;

/**
 * Holds app-wide values in one place. Every member is static, so callers use the class directly
 * and never create an instance.
 */
public class AppData {

    //
    //  Store various global parameters in one location
    //

    //  End User License Agreement
    public static String getEULA(){
        // Set from the first piece and then extended by each later statement, so the first
        // assignment must stay a plain "=" and every later one a "+=".
        String MSGEula;

        MSGEula = "PELVATRO SOFTWARE LICENSE AGREEMENT\n";
                // Each line is its own statement, even though the indentation suggests a
                // continuation of the line above. Reordering these lines changes the order of the
                // displayed clauses.
                MSGEula += "YOU SHOULD CAREFULLY READ THE FOLLOWING TERMS AND CONDITIONS BEFORE USING THIS SOFTWARE. THIS SOFTWARE IS LICENSED BY PELVATRO, LLC. TO ITS CUSTOMERS FOR THEIR USE ONLY AS SET FORTH BELOW. IF YOU DO NOT AGREE TO THE TERMS AND CONDITIONS OF THIS AGREEMENT, DO NOT USE THE SOFTWARE.\n\n";
                MSGEula += "USING ANY PART OF THE SOFTWARE INDICATES THAT YOU ACCEPT THESE TERMS.\n\n";
                MSGEula += "License:\n";
                MSGEula += "PelvaTro grants you a nonexclusive license to use the accompanying software program(s) subject to the terms and restrictions set forth in this License Agreement. Except as provided below, you are not permitted to lease or rent (except under separate mutually agreeable terms set forth in writing), distribute or sublicense the Software or to use the Software in a time-sharing arrangement or in any other unauthorized manner. Further, no license is granted to you in the human readable code of the Software (source code). Except as provided below, this License Agreement does not grant you any rights to patents, copyrights, trade secrets, trademarks, or any other rights in respect to the Software.\n\n";
                MSGEula += "The Software is licensed to be copied, distributed and used on any personal computers and/or any PelvaTro products, provided that the Software is used only in connection with PelvaTro products. Otherwise, the Software and supporting documentation may be copied only as essential for backup or archive purposes in support of your use of the Software as permitted hereunder. You must reproduce and include all copyright notices and any other proprietary rights notices appearing on the Software on any copies that you make.\n\n";
                MSGEula += "No Assignment; No Reverse Engineering:\n";
                MSGEula += "You may transfer the Software and this License Agreement to another party if the other party agrees in writing to accept the terms and conditions of this License Agreement. Except as set forth above, you may not transfer or assign the Software or your rights under this License Agreement. Modification, reverse engineering, reverse compiling, or disassembly of the Software is expressly prohibited.\n\n";
                MSGEula += "Export Restrictions:\n";
                MSGEula += "You agree that you will not export or re-export the Software or accompanying documentation (or any copies thereof) or any products utilizing the Software or such documentation in violation of any applicable laws or regulations of the United States or the country in which you obtained them.\n\n";
                MSGEula += "Trade Secrets; Title:\n";
                MSGEula += "You acknowledge and agree that the structure, sequence and organization of the Software are the valuable trade secrets of PelvaTro and its suppliers. You agree to hold such trade secrets in confidence. You further acknowledge and agree that ownership of, and title to, the Software and all subsequent copies thereof regardless of the form or media are held by PelvaTro and its suppliers.\n\n";
                MSGEula += "Term and Termination:\n";
                MSGEula += "This License Agreement is effective until terminated. You may terminate it at any time by destroying the Software and documentation together with all copies and merged portions in any form. It will also terminate immediately if you fail to comply with any term or condition of this License Agreement. Upon such termination you agree to destroy the Software and documentation, together with all copies and merged portions in any form. \n\n";
                MSGEula += "Governing Law:\n";
                MSGEula += "This License Agreement shall be governed by the laws of the State of Ohio as such laws are applied to agreements entered into and to be performed entirely within Ohio between Ohio residents and by the laws of the United States. You agree that the United Nations Convention on Contracts for the International Sale of Goods (1980) is hereby excluded in its entirety from application to this License Agreement.\n\n";
                MSGEula += "No Warranty:\n";
                MSGEula += "THE SOFTWARE AND ALL RELATED DOCUMENTATION ARE PROVIDED ON AN \"AS IS\" BASIS AND ALL RISK IS WITH YOU. BECAUSE THE SOFTWARE AND DOCUMENTATION ARE PROVIDED TO YOU FREE OF CHARGE, PelvaTro MAKES NO WARRANTIES, TERMS, OR CONDITIONS, EXPRESS, IMPLIED OR STATUTORY, AS TO ANY MATTER WHATSOEVER. IN PARTICULAR, ANY AND ALL WARRANTIES, TERMS OR CONDITIONS OF MERCHANTABILITY, FITNESS FOR A PARTICULAR PURPOSE OR NON-INFRINGEMENT OF THIRD PARTIES RIGHTS ARE EXPRESSLY EXCLUDED. FURTHER, PelvaTro MAKES NO REPRESENTATIONS, WARRANTIES, TERMS OR CONDITIONS THAT THE SOFTWARE AND DOCUMENTATION PROVIDED ARE FREE OF ERRORS OR VIRUSES OR THAT THE SOFTWARE AND DOCUMENTATION ARE SUITABLE FOR YOUR INTENDED USE.\n\n";
                MSGEula += "Limitation of Liability:\n";
                MSGEula += "IN NO EVENT SHALL PELVATRO OR ITS SUPPLIERS BE LIABLE TO YOU OR ANY OTHER PARTY FOR ANY INCIDENTAL, SPECIAL OR CONSEQUENTIAL DAMAGES, LOSS OF DATA OR DATA BEING RENDERED INACCURATE, LOSS OF PROFITS OR REVENUE, OR INTERRUPTION OF BUSINESS IN ANY WAY ARISING OUT OF OR RELATED TO THE USE OR INABILITY TO USE THE SOFTWARE AND/OR DOCUMENTATION, REGARDLESS OF THE FORM OF ACTION, WHETHER IN CONTRACT, TORT (INCLUDING NEGLIGENCE), STRICT PRODUCT LIABILITY OR OTHERWISE, EVEN IF ANY REPRESENTATIVE OF PELVATRO OR ITS SUPPLIERS HAS BEEN ADVISED OF THE POSSIBILITY OF SUCH DAMAGES. NOTHING IN THIS AGREEMENT SHALL HAVE THE EFFECT OF LIMITING OR EXCLUDING PELVATRO LLC.'S LIABILITY FOR DEATH OR PERSONAL INJURY CAUSED BY ITS OWN NEGLIGENCE. THIS DISCLAIMER OF LIABILITY FOR DAMAGES WILL NOT BE AFFECTED BY ANY FAILURE OF THE SOLE AND EXCLUSIVE REMEDIES HEREUNDER.\n\n";
                MSGEula += "Disclaimer:\n";
                MSGEula += "Some countries, states, or provinces do not allow the exclusion or limitation of implied warranties or the limitation of incidental or consequential damages for certain products supplied to consumers or the limitation of liability for personal injury, so the above limitations and exclusions may be limited in their application to you. When the implied warranties are not allowed to be excluded in their entirety, they will be limited to the duration of the applicable written warranty. This warranty gives you specific legal rights which may vary depending on local law.\n\n";
                MSGEula += "Severability:\n";
                MSGEula += "In the event any provision of this License Agreement is found to be invalid, illegal or unenforceable, the validity, legality and enforceability of any of the remaining provisions shall not in any way be affected or impaired and a valid, legal and enforceable provision of similar intent and economic impact shall be substituted therefore.\n\n";
                MSGEula += "Entire Agreement:\n";
                MSGEula += "This License Agreement sets forth the entire understanding and agreement between you and PelvaTro, supersedes all prior agreements, whether written or oral, with respect to the Software, and may be amended only in a writing signed by both parties.\n\n";
                // The second agreement follows the first in the same string, with no separator
                // other than the blank line that ends the previous clause.
                MSGEula += "PELVATRO SERVICE USER AGREEMENT\n";
                MSGEula += "THIS AGREEMENT DESCRIBES THE TERMS AND CONDITIONS PURSUANT TO WHICH YOU MAY ACCESS AND USE THE SERVICES PROVIDED ON lockvendor.example, THE PELVATRO SYSTEM, AND ASSOCIATED LOCKBOX PRODUCTS. PLEASE READ THIS AGREEMENT CAREFULLY AS YOU MUST AGREE TO ALL OF ITS TERMS BEFORE USING THE SERVICES AND PRODUCTS PROVIDED. YOUR USE OF THE SERVICES AND/OR PRODUCTS PROVIDED THEREAFTER CONSTITUTES YOUR AGREEMENT TO BE LEGALLY BOUND BY THE TERMS AND CONDITIONS OF THIS AGREEMENT AND TO ABIDE BY THE TERMS OF THIS AGREEMENT AS IF YOU HAD SIGNED THIS AGREEMENT. IF YOU DO NOT WISH TO BE BOUND BY THE TERMS OF THIS AGREEMENT, YOU MAY NOT ACCESS THE WEB SITE NOR USE THE PRODUCTS. IN CONSIDERATION OF THE PELVATRO, LLC. GRANTING YOU ACCESS TO lockvendor.example, YOU HEREBY AGREE AS FOLLOWS: \n\n";
                MSGEula += "1. PelvaTro, LLC. reserves the right at its sole discretion to change, modify, add or remove portion of these Terms and Conditions at any time without notice or liability, and such modification shall become effective upon posting on the Web Site and/or electronic transmission to you. Your use of the services at this Web Site following any such modification shall be conclusively deemed to be your acceptance of such modification.\n";
                MSGEula += "2. REALTOR\u00AE Lockbox, REALTORS\u00AE, and the REALTOR\u00AE Block \"R\" logo, are trademarks, service marks, membership marks, and/or logos of the NATIONAL ASSOCIATION OF REALTORS\u00AE and are used under license by PelvaTro, LLC from the NATIONAL ASSOCIATION OF REALTORS\u00AE. SentriCard\u00AE, SentriSmart\u2122, lockvendor.example, and the PelvaTro stylized \"S\" logo are trademarks, and/or logos of PelvaTro, LLC. All PelvaTro, LLC trademarks, service marks and logos appearing on lockvendor.example are the property of PelvaTro, LLC. and all rights in those trademarks, service marks and logos are reserved. All other trademarks appearing on lockvendor.example are the property of their respective owners.\n";
                MSGEula += "3. PelvaTro, LLC does not represent, warrant or endorse the accuracy or reliability of any information displayed, uploaded, downloaded or distributed through lockvendor.example or the PelvaTro system by any user, or any other person or entity.\n";
                MSGEula += "4. PelvaTro, LLC may change, suspend or discontinue any aspect of the service provided at lockvendor.example or by the PelvaTro system at any time without notice or liability, including the availability of any feature, database or content. \n";
                MSGEula += "5. lockvendor.example and all materials included at lockvendor.example or via the PelvaTro system, including without limitation text, data, images, graphics and multimedia files (hereafter Content) are protected by all applicable copyright and trademark laws and owned by PelvaTro, LLC or the party credited as the provider of the Content. All rights in the Content are expressly reserved by the applicable copyright and trademark owner.\n";
                MSGEula += "a. You may not sublicense, transfer or otherwise make any content available to any third party or use the content in any other media or in any other location other than as permitted in this section. You acknowledge and assign all rights to the information collected by the lockbox system to PelvaTro, LLC.\n";
                MSGEula += "b. All Content provided by any party other than PelvaTro, LLC will identify the party who provided that Content. You may download one copy of Content provided by PelvaTro, LLC on to a single computer for your own personal, non-commercial use. Content provided by any party other than PelvaTro, LLC may not be copied, reproduced, republished, uploaded, posted, transmitted, or distributed in any way except with the express authorization of the party providing the Content.\n";
                MSGEula += "c. You may not attempt to decipher, decompile, disassemble or reverse engineer any of the software or hardware comprising or in any way making up a part of the PelvaTro system, the lockvendor.example website, or associated lockbox products. You shall be solely liable for any damages resulting from any infringement of copyright, trademark, or other proprietary right, or any other harm resulting from your use of this site.\n";
                MSGEula += "d. You agree to only use a commercially available web browser or mobile device to access Content and shall not use any automated program or tool to retrieve, retransmit and/or store Content of the PelvaTro system or lockvendor.example website. Violation of this provision will result in the immediate suspension of access to the PelvaTro system.\n";
                MSGEula += "6. Please review the lockvendor.example Privacy Policy which also governs your use and interaction with lockvendor.example to understand our practices.\n";
                MSGEula += "7. lockvendor.example may contain links to other related Internet sites, resources, sponsors, affiliates and other unrelated parties. PelvaTro, LLC is not responsible for the availability of these outside sites or their content. PelvaTro, LLC is neither a sponsor, partner, promoter or publisher of such sites or their content, and expressly disclaims any responsibility or liability for the content of those sites. You should direct any concerns regarding any external link to the site administrator or Webmaster of such other site.\n";
                MSGEula += "8. Your dealings with advertisers and third party vendors found on or through lockvendor.example or the PelvaTro system, including your participation in promotions, the purchase of goods, and any terms, conditions, warranties or representations associated with such activities, are solely between you and the third party. PelvaTro, LLC. does not make any representations or warranties with respect to any goods or Web sites that may be obtained from such third parties, and you agree that PelvaTro, LLC. will have no liability for any loss or damage of any kind incurred as a result of any activities you undertake in connection with the use of or reliance on any content, goods, services, information or other materials available, or through such third parties, on our Sites. You acknowledge that such external sites usually have their own terms and conditions, including privacy policies, over which PelvaTro, LLC. has no control and which will govern your rights and obligations with respect to the use of those Web sites. \n";
                MSGEula += "9. THIS SITE IS PROVIDED BY PELVATRO, LLC ON AN \"AS IS\" AND \"AS AVAILABLE\" BASIS AND WITHOUT ANY WARRANTY THAT THE SITE WILL MEET ANY PARTICULAR CRITERIA OF PERFORMANCE OR QUALITY. PELVATRO, LLC. MAKES NO REPRESENTATIONS OR WARRANTIES OF ANY KIND, EXPRESS OR IMPLIED, AS TO THE USABILITY, CONDITION OR OPERATION OF THIS SITE, OR THAT ACCESS TO OR USE OF lockvendor.example WILL BE UNINTERRUPTED OR ERROR-FREE, OR AS TO THE INFORMATION, CONTENT OR MATERIALS INCLUDED ON THIS SITE. YOU EXPRESSLY AGREE THAT YOUR USE OF THIS SITE IS AT YOUR SOLE RISK.\n";
                MSGEula += "TO THE FULLEST EXTENT PERMITTED BY APPLICABLE LAW, PELVATRO, LLC. DISCLAIMS ALL WARRANTIES, EXPRESS AND IMPLIED, INCLUDING, BUT NOT LIMITED TO IMPLIED WARRANTIES OF MERCHANTABILITY, TITLE, FITNESS FOR A PARTICULAR PURPOSE, NON-INFRINGEMENT, COMPARABILITY, SECURITY AND ACCURACY. PELVATRO, LLC. WILL NOT BE LIABLE FOR ANY DAMAGES OF ANY KIND ARISING FROM THE USE OF THIS SITE, INCLUDING, BUT NOT LIMITED TO, DIRECT, INDIRECT, INCIDENTAL, CONSEQUENTIAL AND PUNITIVE DAMAGES.\n";
                MSGEula += "YOU ACKNOWLEDGE AND AGREE THAT NEITHER THE SERVICE, WEB SITE, REALTOR\u00AE LOCKBOXES, THE SENTRICARDS, NOR ANY OTHER COMPONENTS OR ASPECT OF THE PELVATRO SERVICE, NOR ANY PELVATRO PRODUCT USED IN CONNECTION WITH THE SERVICE, IS A SECURITY SYSTEM. PELVATRO'S LOCKBOX PRODUCTS ARE NEITHER ALARMED NOR CAN THEY PREVENT ENTRY INTO A LOCATION.  THE SERVICE AND PRODUCTS ARE SOLD AS A MARKETING CONVENIENCE KEY CONTROL SYSTEM AND IN NO WAY SHALL PELVATRO, LLC BE LIABLE FOR ANY DAMAGES OF ANY KIND ARISING FROM THE USE OF LOCKBOXES, INCLUDING, BUT NOT LIMITED TO, DIRECT, INDIRECT, INCIDENTAL, CONSEQUENTIAL AND PUNITIVE DAMAGES.\n";
                MSGEula += "10. You agree to provide PelvaTro, LLC with accurate, complete, and updated registration information including e-mail address and mobile telephone number. Failure to do shall constitute a breach of this Agreement, which may result in immediate termination of your access to lockvendor.example. \n";
                MSGEula += "11. PelvaTro, LLC reserves the right to send electronic mail and SMS (Short Message Service) messages to any and all users of lockvendor.example or the PelvaTro system for the purpose of informing them of changes or additions to lockvendor.example or the PelvaTro system or any related services or products, but shall have no obligation to do so. \n";
                MSGEula += "12. PelvaTro, LLC. may at any time, in its sole discretion, terminate, limit or suspend your access to lockvendor.example or the PelvaTro system, without notice or liability, for any reason whatsoever, including without limitation your breach of this Agreement or the termination of your membership with your Real Estate Association or Multiple Listing Service. \n";
                MSGEula += "13. Pelvatro may from time to time make available \"discussion areas\" on various subject matters which may be of interest to persons authorized to use lockvendor.example or the PelvaTro system. PelvaTro, LLC may, with or without notice, and at the sole discretion of PelvaTro, LLC, establish, discontinue and/or delete any or all \"discussion areas.\" You agree that if you participate in a \"discussion area\" (post or read a message or comment at the discussion area) you will abide by the rules and regulations governing discussion area as hereinafter set forth. \n";
                MSGEula += "a. PelvaTro, LLC does not review the content of messages or comments posted to discussion areas by persons other than PelvaTro, LLC, and you agree that PelvaTro, LLC shall have no liability for any damages arising out of the content of those messages or comments. If you post a message or comment at a discussion area, you agree to indemnify and hold PelvaTro, LLC harmless from any and all liability, damages or expenses whatsoever due, directly or indirectly, to any cause of action arising out of the message or comment posted by you. \n";
                MSGEula += "b. PelvaTro, LLC is authorized, but not obligated, to reproduce and distribute through PelvaTro, LLC's lockvendor.example service or PelvaTro services copies of all comments and messages posted to a discussion area. PelvaTro, LLC reserves the right, but does not assume a duty to any party, to delete from any discussion area any comment or message. \n";
                MSGEula += "c. You agree to use discussion areas in lockvendor.example only for lawful purposes and not to post any unlawful message or comment or in any other way use lockvendor.example or the PelvaTro service so as to violate any local, state, or national law. \n";
                MSGEula += "d. You agree not to post any defamatory, libelous, threatening, vulgar, sexual explicit, or obscene messages or comments. All comments and messages posted to a discussion area in lockvendor.example or the PelvaTro system will reflect the professionalism of REALTORS\u00AE and the spirit of the Code of Ethics as expressed in its preamble, \"Whatsoever would that others should do to you, do ye even so to them.\" \n";
                MSGEula += "e. You agree not to take any action which would disrupt the dialogue in a discussion area or take any other action which would interfere in the normal use of lockvendor.example by other authorized users.\n";
                MSGEula += "f. You agree not to post any advertising, promotional or other type of solicitation to other authorized users of lockvendor.example or the PelvaTro system except in those areas of the service where such postings may be specifically authorized. \n";
                MSGEula += "g. You agree not to impersonate any other person in your postings to a discussion area in lockvendor.example or the PelvaTro service.\n";
                MSGEula += "h. Individual discussion areas may have additional rules and regulations specific to the subject matter being covered in the discussion area. These rules and regulations will be posted at the discussion area. You agree to abide by the rules and regulations of individual discussion areas in which you participate. \n";
                MSGEula += "14. lockvendor.example and the PelvaTro system contains security data relating to the access of electronic lockboxes and therefore you agree that protection of your account password, PIN, SentriCard, lockbox access codes, and SentriCard renewal codes are critical to the overall security of the system. You agree not to share your password, PIN, SentriCard, lockbox access codes, or SentriCard renewal codes with anyone that does not have full authority to act on your behalf and to immediately report loss/disclosure of your password, PIN, SentriCard, lockbox access codes, or renewal codes to PelvaTro, LLC.\n";
                MSGEula += "15. This agreement, its terms and conditions and the use of the lockvendor.example Web site and the PelvaTro system are governed by and will be interpreted under the laws of the State of Ohio, United States of America, without reference to conflicts of laws and without regard to the location of execution or performance of this agreement. \n";
                // Unlike the other clauses, the last one ends with a space and no newline, so
                // anything appended after it would join the same line.
                MSGEula += "16. This agreement, together with any terms and conditions incorporated herein or referred to herein constitute the entire agreement between us relating to the subject matter hereof, and supersedes any prior understandings or agreements (whether oral or written) regarding the subject matter, and may not be amended or modified except in writing or by making such amendments or modifications available on this site. ";
        // Never null and never empty. The returned text always starts with the license heading.
        return MSGEula;

    }


    //  Feature flags retrieved from sharedPrefs.

    public static boolean getEnableAttachDocuments() {
        // The key string must match, character for character, the key the value was saved under.
        // Otherwise the default "false" is what gets parsed.
        String stat = getSharedPref("enableattachdocuments","false");
        Boolean syncStatus = Boolean.parseBoolean(stat);
        return (syncStatus);
    }

    /**
     * Buyer-agreement flag, off by default. It follows the same parsing rule: only "true",
     * ignoring case, turns it on.
     */
    public static boolean getEnableBuyerAgreement() {
        String stat = getSharedPref("enablebuyeragreement","false");
        Boolean syncStatus = Boolean.parseBoolean(stat);
        return (syncStatus);
    }


    /**
     * This is the only flag here whose default is "true", so the add-to-existing itinerary option
     * stays on until a stored value other than "true" replaces it. A stored empty string or any
     * unexpected text turns it off, not on.
     */
    public static boolean getEnableItinerariesAddtoExisting() {
        String stat = getSharedPref("enableitinerariesaddtoexisting","true");
        // Boolean.valueOf(String) follows the same rule as parseBoolean but returns a boxed
        // Boolean. It is unboxed on return, and since valueOf never yields null here, the unboxing
        // cannot throw.
        Boolean syncStatus = Boolean.valueOf(stat);
        return (syncStatus);
    }

    /**
     * Extra in-app chat functions, off by default. Whether it has any effect when
     * getEnableChatFeature is off depends on the callers, not on this method.
     */
    public static boolean getEnableInAppChatAdditionalFunctionality() {
        String stat = getSharedPref("enableinappchatadditionalfunctionality","false");
        Boolean syncStatus = Boolean.valueOf(stat);
        return (syncStatus);
    }

    /**
     * Main chat feature flag, off by default.
     */
    public static boolean getEnableChatFeature() {
        String stat = getSharedPref("enablechatfeature","false");
        Boolean syncStatus = Boolean.valueOf(stat);
        return (syncStatus);
    }

    /**
     * Returns the stored text itself rather than a boolean, so callers compare strings. The
     * default is "false" when nothing was stored. Any comparison should allow for whatever letter
     * case the saving code writes, because no parsing happens here.
     */
    public static String getEULAStatus() {
        return getSharedPref("EULAStatus","false");
    }

    /**
     * Calendar sync flag, off by default. It is read separately from the configuration flag below,
     * so each can be on while the other is off.
     */
    public static boolean getEnableCalendarSync() {
        String stat = getSharedPref("enablecalendarsync","false");
        Boolean syncStatus = Boolean.valueOf(stat);
        return (syncStatus);
    }

    /**
     * Controls access to calendar sync settings, off by default.
     */
    public static boolean getEnableCalendarSyncConfiguration() {
        String stat = getSharedPref("enablecalendarsyncconfiguration","false");
        Boolean syncStatus = Boolean.valueOf(stat);
        return (syncStatus);
    }

    /**
     * Agent "confirm by all" option, off by default.
     */
    public static boolean getEnableAgentConfirmByAllOption() {
        String stat = getSharedPref("enableagentconfirmbyalloption","false");
        Boolean syncStatus = Boolean.valueOf(stat);
        return (syncStatus);
    }

    /**
     * Custom feedback flag, off by default. It is parsed with parseBoolean like the first two
     * flags, and the result is the same as with valueOf.
     */
    public static boolean getEnableCustomFeedback() {
        String stat = getSharedPref("enablecustomfeedback","false");
        Boolean permitStatus = Boolean.parseBoolean(stat);
        return (permitStatus);
    }

    /**
     * Adding a client from the device contacts, off by default. The local variable name refers to
     * elastic search, but it holds only this flag.
     */
    public static boolean getEnableAddClientFromContacts() {
        String stat = getSharedPref("enableaddclientfromcontacts","false");
        Boolean elasticSearchStatus = Boolean.valueOf(stat);
        return (elasticSearchStatus);
    }

    /**
     * Turns on elastic search for listings, off by default. The listings, clients and agents
     * search flags are read independently, so any mix of them can be on.
     */
    public static boolean getElasticListingsSearch() {
        String stat = getSharedPref("elasticlistingssearch","false");
        Boolean elasticSearchStatus = Boolean.parseBoolean(stat);
        return (elasticSearchStatus);
    }

    /**
     * Turns on elastic search for clients, off by default.
     */
    public static boolean getElasticClientsSearch() {
        String stat = getSharedPref("elasticclientssearch","false");
        Boolean elasticSearchStatus = Boolean.parseBoolean(stat);
        return (elasticSearchStatus);
    }

    /**
     * Turns on elastic search for agents, off by default.
     */
    public static boolean getElasticAgentsSearch() {
        String stat = getSharedPref("elasticagentssearch","false");
        Boolean elasticSearchStatus = Boolean.parseBoolean(stat);
        return (elasticSearchStatus);
    }

    /**
     * Co-listing enhancements flag, off by default. Unlike most keys here, this key is in mixed
     * case, and it must be written with exactly the same letters wherever it is saved.
     */
    public static boolean getEnableCoListingEnhancements() {
        String stat = getSharedPref("EnableCoListingEnhancements","false");
        Boolean elasticSearchStatus = Boolean.valueOf(stat);
        return (elasticSearchStatus);
    }


    /**
     * Picks a co-listing agent from the association, off by default. This key is all lowercase,
     * unlike the co-listing key above, so the two are distinct entries.
     */
    public static boolean getEnableCoListingAgentFromAssoc() {
        String stat = getSharedPref("enablecolistingagentfromassoc","false");
        Boolean elasticSearchStatus = Boolean.valueOf(stat);
        return (elasticSearchStatus);
    }


    /**
     * Sends feedback to the client automatically, off by default. The key is in mixed case.
     */
    public static boolean getEnableAutoFeedbackToClient() {
        String stat = getSharedPref("EnableAutoFeedbackToClient","false");
        Boolean elasticSearchStatus = Boolean.valueOf(stat);
        return (elasticSearchStatus);
    }

    /**
     * Drag-and-drop itinerary ordering, off by default. The key has a capital D and A but a
     * lowercase i in "itinerary", and it must be saved with exactly that spelling.
     */
    public static boolean getEnableDragAndDropItinerary() {
        String stat = getSharedPref("DragAndDropitinerary","false");
        Boolean dragAndDropitinerary = Boolean.valueOf(stat);
        return (dragAndDropitinerary);
    }

    /**
     * Adding a client, off by default. The local variable name is carried over from the
     * drag-and-drop flag and says nothing about this value.
     */
    public static boolean getEnableAddingAClient() {
        String stat = getSharedPref("EnableAddingAClient","false");
        Boolean dragAndDropitinerary = Boolean.valueOf(stat);
        return (dragAndDropitinerary);
    }

    /**
     * Adding a property for a user who is not an association admin, off by default. Only a stored
     * "true", in any letter case, enables it.
     */
    public static boolean getEnableAddPropertyForNonAssocAdmin() {
        String stat = getSharedPref("EnableAddPropertyForNonAssocAdmin","false");
        Boolean dragAndDropitinerary = Boolean.valueOf(stat);
        return (dragAndDropitinerary);
    }

}
