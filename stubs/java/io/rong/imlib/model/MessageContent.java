// Stands in for RongCloud's message content base (SDK not served here): what a message carries.
package io.rong.imlib.model;

public abstract class MessageContent {
}
