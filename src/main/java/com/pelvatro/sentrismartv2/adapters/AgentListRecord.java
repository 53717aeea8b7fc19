/*
 * Holds one agent search result. The fields are filled only through the setters, with no checks,
 * so any of them can still be null when read.
 */
package com.pelvatro.sentrismartv2.adapters;

/**
 * One agent found by the incremental agent search: ID, display name, email and company name.
 */
public class AgentListRecord {
    private String id;
    private String name;
    private String email;
    private String company;

    public String getCompany() {
        return company;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
