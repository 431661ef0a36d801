/*
 * Shared state between the verification pages, held in plain fields with no validation. Pages read
 * it through the container activity's getPlatDataModule. vfMail selects which branch the pages
 * take. phone_Mail holds the value being verified, and the selected area supplies the phone code.
 */
package com.eee.plat.module;

import com.eee.plat.module.reponse.AreaCodeSelectDataResponseModule;

import java.util.List;

/**
 * What the phone and mail verification screens share: the mode, the area codes, the chosen area
 * and the number or mail being verified.
 */
public class PlatDataModule {
    /**
     * true means mail mode and false means phone mode. PersionVfFinishFragment and
     * PhoneMailVfRequest both branch on it.
     */
    private boolean vfMail;
    /**
     * Holds a mail address or a phone number without its area code, depending on vfMail.
     */
    private String phone_Mail;
    /**
     * Final and created with the module, so every getVfRequestMoudle call returns the same object.
     */
    private final VfRequestMoudle vfRequestMoudle = new VfRequestMoudle();
    /**
     * Filled by PhoneMailVfRequest.acquireAreaData, and replaced as a whole on each load.
     */
    private List<AreaCodeSelectDataResponseModule> areaCodeSelectDataResponseModules;
    /**
     * Null until set. Phone mode reads getValue() from it for the area code, so it must be set
     * before phone-mode pages use it.
     */
    private AreaCodeSelectDataResponseModule selectDataResponseModule;

    public boolean isVfMail() {
        return vfMail;
    }

    public void setVfMail(boolean vfMail) {
        this.vfMail = vfMail;
    }

    public String getPhone_Mail() {
        return phone_Mail;
    }

    public void setPhone_Mail(String phone_Mail) {
        this.phone_Mail = phone_Mail;
    }

    public VfRequestMoudle getVfRequestMoudle() {
        return vfRequestMoudle;
    }

    public List<AreaCodeSelectDataResponseModule> getAreaCodeSelectDataResponseModules() {
        return areaCodeSelectDataResponseModules;
    }

    public void setAreaCodeSelectDataResponseModules(List<AreaCodeSelectDataResponseModule> areaCodeSelectDataResponseModules) {
        this.areaCodeSelectDataResponseModules = areaCodeSelectDataResponseModules;
    }

    public AreaCodeSelectDataResponseModule getSelectDataResponseModule() {
        return selectDataResponseModule;
    }

    public void setSelectDataResponseModule(AreaCodeSelectDataResponseModule selectDataResponseModule) {
        this.selectDataResponseModule = selectDataResponseModule;
    }

    /**
     * The phone and mail of a verification request: the current and the new ones.
     */
    public static class VfRequestMoudle {
        private String phone;
        private String newPhone;
        private String email;
        private String validEmail;

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setNewPhone(String newPhone) {
            this.newPhone = newPhone;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setValidEmail(String validEmail) {
            this.validEmail = validEmail;
        }
    }
}
