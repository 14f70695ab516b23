// Stand-in for the LINE SDK's LineAuthenticationParams: only what this app calls. Not the vendor's code.
package com.linecorp.linesdk.auth;

import com.linecorp.linesdk.Scope;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class LineAuthenticationParams {
    private final List<Scope> scopes;

    private LineAuthenticationParams(List<Scope> scopes) { this.scopes = scopes; }

    List<Scope> getScopes() { return scopes; }

    public static final class Builder {
        private List<Scope> scopes = Collections.emptyList();

        public Builder scopes(List<Scope> scopes) {
            this.scopes = scopes == null ? Collections.<Scope>emptyList() : new ArrayList<Scope>(scopes);
            return this;
        }

        public LineAuthenticationParams build() {
            return new LineAuthenticationParams(Collections.unmodifiableList(scopes));
        }
    }
}
