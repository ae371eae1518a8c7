/*
 * Holds five option lists for a shop setup, each list made of small id-plus-label models from the
 * nested classes below. Every outer getter hands back its stored list as is, so a list that was
 * never set comes back null rather than empty, and callers must check before iterating. The nested
 * models share one shape: an int id that defaults to 0 and a String label that defaults to null
 * until set.
 */
package com.privoro.seaeyes.bean;

import java.util.List;

public class ShopConfigBean {

    /**
     * Each element pairs a facilities label with an id; the same pattern repeats for the other
     * four lists.
     */
    private List<FacilitiesListModel> facilities;

    private List<LanguageListModel> language;

    private List<OrganizationListModel> organization;

    private List<PaymentListModel> payment;

    private List<ServiceListModel> service;

    public List<FacilitiesListModel> getFacilities() {
        return facilities;
    }

    public void setFacilities(List<FacilitiesListModel> facilities) {
        this.facilities = facilities;
    }

    public List<LanguageListModel> getLanguage() {
        return language;
    }

    public void setLanguage(List<LanguageListModel> language) {
        this.language = language;
    }

    public List<OrganizationListModel> getOrganization() {
        return organization;
    }

    public void setOrganization(List<OrganizationListModel> organization) {
        this.organization = organization;
    }

    public List<PaymentListModel> getPayment() {
        return payment;
    }

    public void setPayment(List<PaymentListModel> payment) {
        this.payment = payment;
    }

    public List<ServiceListModel> getService() {
        return service;
    }

    public void setService(List<ServiceListModel> service) {
        this.service = service;
    }

    /**
     * The label field shares its name with the outer list, so getFacilities here returns a String,
     * not a List.
     */
    public static class FacilitiesListModel {
        private String facilities;
        private int id;

        public String getFacilities() {
            return facilities;
        }

        public void setFacilities(String facilities) {
            this.facilities = facilities;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }


    public static class LanguageListModel {
        private int id;
        private String language;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getLanguage() {
            return language;
        }

        public void setLanguage(String language) {
            this.language = language;
        }

    }

    public static class OrganizationListModel {
        private int id;
        private String organization;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getOrganization() {
            return organization;
        }

        public void setOrganization(String organization) {
            this.organization = organization;
        }

        /**
         * Returns the same fixed text for every instance, carrying neither id nor organization, so
         * two different entries print identical strings.
         */
        @Override
        public String toString() {
            return "OrganizationListModel{}";
        }
    }

    public static class PaymentListModel {
        private int id;
        private String payment;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getPayment() {
            return payment;
        }

        public void setPayment(String payment) {
            this.payment = payment;
        }
    }

    /**
     * Last of the five element types; like most of the others it has no toString override, so it
     * prints in the default Object form.
     */
    public static class ServiceListModel {
        private int id;
        private String service;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getService() {
            return service;
        }

        public void setService(String service) {
            this.service = service;
        }
    }


}
