// Stand-in for the host's API: a permission that guards a feature.
package com.inet.permissions;

public class Permission {
}
