#!/usr/bin/perl
# Rewrites an AAR's res/ folder in place into forms that Debian's aapt (v1) links:
# <id/> tags, android: attrs with a format, forward @id references, <macro>s, percent dimens and
# core's android:lStar attr (missing from the API-29 framework).
use strict;
use warnings;
use File::Find;

my $res = shift or die "usage: aar-res-fixup.pl <res dir>\n";
my (@values, @others);
find(sub { return unless /\.xml$/; ($File::Find::dir =~ m{/values[^/]*$} ? push(@values, $File::Find::name) : push(@others, $File::Find::name)) }, $res);

sub slurp { local $/; open my $f, '<', $_[0] or die $!; my $s = <$f>; close $f; $s }
sub spit { open my $f, '>', $_[0] or die $!; print $f $_[1]; close $f }

my %macro;
for my $file (@values) {
    my $s = slurp($file);
    $macro{$1} = $2 while $s =~ m{<macro name="([^"]+)">([^<]*)</macro>}g;
}
for my $file (@values, @others) {
    my $s = slurp($file);
    my $orig = $s;
    for (1 .. 5) { last unless $s =~ s{\@macro/([\w.]+)}{exists $macro{$1} ? $macro{$1} : "\@macro/$1"}ge; }
    if (grep { $_ eq $file } @values) {
        $s =~ s{<macro name="[^"]+">[^<]*</macro>\s*}{}g;
        $s =~ s{<id name="([^"]+)"\s*/>}{<item type="id" name="$1"/>}g;
        $s =~ s{<id name="([^"]+)"\s*>\s*</id>}{<item type="id" name="$1"/>}g;
        $s =~ s{(<attr name="android:[^"]+")\s+format="[^"]*"}{$1}g;
        $s =~ s{<attr format="[^"]*"\s+(name="android:)}{<attr $1}g;
        $s =~ s{<dimen name="([^"]+)">([^<]*%)</dimen>}{<item name="$1" type="dimen" format="fraction">$2</item>}g;
        $s =~ s{<attr name="android:lStar"\s*/>\s*}{}g;
    } else {
        $s =~ s{="\@id/}{="\@+id/}g;
    }
    spit($file, $s) if $s ne $orig;
}
