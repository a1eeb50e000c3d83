/*
 * Stand-in for the AIHelp support service's API (not served): the user shown to support.
 */
package net.aihelp.config;

/**
 * Builds an unchanging user record from the builder's name, server id and tags; any value never
 * set stays null and prints as null.
 */
public class UserConfig {
    private final String userName;
    private final String serverId;
    private final String userTags;

    private UserConfig(Builder builder) {
        userName = builder.userName;
        serverId = builder.serverId;
        userTags = builder.userTags;
    }

    @Override
    public String toString() {
        return "name=" + userName + ", server=" + serverId + ", tags=" + userTags;
    }

    public static class Builder {
        private String userName;
        private String serverId;
        private String userTags;

        public Builder setUserName(String userName) {
            this.userName = userName;
            return this;
        }

        public Builder setServerId(String serverId) {
            this.serverId = serverId;
            return this;
        }

        public Builder setUserTags(String userTags) {
            this.userTags = userTags;
            return this;
        }

        public UserConfig build() {
            return new UserConfig(this);
        }
    }
}
