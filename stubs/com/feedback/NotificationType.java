// Stand-in for the feedback service's notification kinds (not rebuilt).
package com.feedback;

public enum NotificationType {
	AlertDialog
}
